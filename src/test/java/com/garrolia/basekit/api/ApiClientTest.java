/*
 * Sends real requests from ApiClient to the local shop server and checks what reaches the
 * callbacks. The cases are a form request and its parsed envelope, a JSON request's error code and
 * message, cancellation, a server popup that opens a dialog activity, a body cut off midway for
 * both callback styles, and code 100 clearing the login. Every test collects BaseParamBean results
 * in one list and waits for the first with TestServer.await. Before each test the activity stack
 * is emptied and the base URL is reset, so the client targets the server started next.
 */
package com.garrolia.basekit.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;


import com.elravia.base.XsBaseApplication;
import com.elravia.base.repository.bean.BaseResponse;
import com.elravia.base.repository.bean.PopInfoBean;
import com.garrolia.basekit.R;
import com.garrolia.basekit.TestServer;
import com.garrolia.basekit.api.callback.ResultCallback;
import com.garrolia.basekit.net.bean.BaseParamBean;
import com.garrolia.basekit.net.okhttp.JsonCallback;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.cache.store.CacheHolder;
import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = XsBaseApplication.class)
public class ApiClientTest {

    private ShopServer server;
    /**
     * Tests read index 0, so each test expects a single result.
     */
    private final List<BaseParamBean> results = new ArrayList<>();
    /**
     * Loading changes are ignored; only results are recorded.
     */
    private final ResultCallback callback = new ResultCallback() {
        @Override
        public void onResult(BaseParamBean bean, int id) {
            results.add(bean);
        }

        @Override
        public void onLoadingChanged(boolean loading, int id) {
        }
    };

    @Before
    public void setUp() {
        TestServer.clearActivities();
        // A client loaded while the setting named another host: the start points it at the stand-in again.
        com.elravia.base.util.AppPrefs.INSTANCE.setBaseUrl("http://127.0.0.1:1");
        ApiClient.refreshBaseUrl();
        server = TestServer.start();
    }

    private BaseParamBean awaitResult() {
        TestServer.await(() -> !results.isEmpty());
        return results.get(0);
    }

    /** Answers one GET with the headers and the start of the body, then drops the connection. */
    private static String cutOffServer() throws IOException {
        // Port 0 picks a free port, and a backlog of 1 on loopback is enough for the single
        // connection.
        ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            // Try-with-resources closes both sockets right after the write, which ends the body
            // early.
            try (ServerSocket server = socket; Socket client = server.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
                // Reads request lines until the blank line that ends the headers.
                while (!in.readLine().isEmpty()) {
                }
                // Content-Length promises 100 bytes but only a few are sent before the socket
                // closes, so the client sees a truncated body.
                client.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\n{\"code\":0".getBytes(StandardCharsets.UTF_8));
                client.getOutputStream().flush();
            } catch (IOException ignored) {
            }
        }).start();
        // The full URL is passed where other calls pass a relative path, and the port is read
        // before the thread accepts a connection.
        return "http://127.0.0.1:" + socket.getLocalPort() + "/shop/app/verifyCode";
    }

    @Test
    public void signedFormReachesTheServerAndItsEnvelopeIsParsed() throws Exception {
        // The parsed data holds expireSeconds 300, and the server has stored a code for this
        // mobile and type, which shows the form fields reached it.
        new ApiClient().postForm(true, "shop/app/verifyCode", new String[]{"mobile", "type"},
                new String[]{"13800000001", "1"}, callback, false, false, 1, null);
        BaseParamBean bean = awaitResult();
        assertEquals(0, bean.getCode());
        assertEquals(300, bean.getData().getInt("expireSeconds"));
        assertNotNull(server.store().issuedCode("13800000001", "1"));
    }

    @Test
    public void jsonRequestErrorCodeAndMessageReachTheCallback() {
        // A JSON request to the login path with a wrong code; the server answers 2002 with its
        // message, and the callback receives that message as msg.
        new ApiClient().postJson("/shop/app/login", new String[]{"account", "password", "loginType"},
                new String[]{"13800000001", "000000", "1"}, callback, false, false, 2, null);
        BaseParamBean bean = awaitResult();
        assertEquals(2002, bean.getCode());
        assertEquals("验证码错误", bean.getMsg());
    }

    @Test
    public void cancelStopsTheCallbackOfAJsonRequest() {
        ApiClient client = new ApiClient();
        client.postJson("/shop/app/login", new String[]{"account", "password", "loginType"},
                new String[]{"13800000001", "000000", "1"}, callback, false, false, 6, null);
        // cancel runs right after the request is posted, settle then waits for in-flight calls and
        // idles the looper, and the result list must stay empty.
        client.cancel();
        TestServer.settle();
        assertTrue(results.isEmpty());
    }

    @Test
    public void popInfoOpensTheServerDialog() {
        JsonObject pop = new JsonObject();
        pop.addProperty("title", "通知");
        pop.addProperty("content", "店铺公告");
        pop.addProperty("buttonTitle", "查看");
        pop.addProperty("buttonUrl", "native://app/ui/MessageFromNetListAct");
        pop.addProperty("closable", 1);
        // The queued popup is attached to the next verifyCode answer; like the logout test, this
        // call passes true in the argument after the two false flags.
        server.store().queuePopInfo("shop/app/verifyCode", pop);
        new ApiClient().postForm(false, "shop/app/verifyCode", new String[]{"mobile"},
                new String[]{"13800000001"}, callback, false, true, 3, null);
        awaitResult();
        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedActivity();
        // The popup is expected to start an activity by action, with the popup bean as a
        // serializable extra carrying its content and closable flag.
        assertEquals("com.MIRIVO.sph.SpNetDialogAct", started.getAction());
        PopInfoBean bean = (PopInfoBean) started.getSerializableExtra("key_net_dialog_bean");
        assertEquals("店铺公告", bean.getContent());
        assertEquals(1, bean.getClosable());
    }

    @Test
    public void bodyCutOffMidwayEndsTheRequestWithTheNoNetworkResult() throws Exception {
        new ApiClient().postForm(false, cutOffServer(), new String[]{"mobile"},
                new String[]{"13800000001"}, callback, false, true, 5, null);
        // -1001 is the code the callback receives when the body cannot be read in full.
        assertEquals(-1001, awaitResult().getCode());
    }

    @Test
    public void jsonBodyCutOffMidwayReachesOnFailure() throws Exception {
        List<String> failures = new ArrayList<>();
        // The static get path uses JsonCallback directly, and its failure message must equal the
        // no_wlan_text string resource.
        ApiClient.get(cutOffServer()).execute(new JsonCallback<BaseResponse>() {
            @Override
            public void onFailure(int statusCode, String message) {
                failures.add(message);
            }

            @Override
            public void onSuccess(int statusCode, BaseResponse response) {
            }
        });
        TestServer.await(() -> !failures.isEmpty());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_wlan_text), failures.get(0));
    }

    @Test
    public void code100ClearsTheLoginAndBroadcastsTheLogout() {
        // Marks the session as logged in first, so that clearing it to "0" can be observed.
        CacheHolder.INSTANCE.writeString("isLogin", "1");
        new ApiClient().postForm(false, "shop/app/hasFuncCode", new String[]{"funcCode"},
                new String[]{"sp.private.finance.cash"}, callback, false, true, 4, null);
        // The server answers code 100 for this function-code check; the client then resets
        // isLogin, and the last broadcast must be the logout action.
        assertEquals(100, awaitResult().getCode());
        assertEquals("0", CacheHolder.INSTANCE.readString("isLogin"));
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        assertEquals("com.MIRIVO.sph.action_logout", broadcasts.get(broadcasts.size() - 1).getAction());
    }
}
