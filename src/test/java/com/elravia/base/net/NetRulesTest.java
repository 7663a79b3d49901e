/*
 * Pins the network rules of the base module: how GET parameters are signed and how the Gson
 * converter reads loosely typed bodies into a BaseResponse envelope. It also covers how
 * checkNetResult reacts to a logout code or a pop-up, and what the preference store returns on a
 * fresh start. Goods gives the converter one field of each basic type to coerce.
 */
package com.elravia.base.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elravia.base.XsBaseApplication;
import com.elravia.base.repository.bean.BaseResponse;
import com.elravia.base.repository.bean.NetResultKtKt;
import com.elravia.base.repository.bean.PopInfoBean;
import com.elravia.base.util.AppPrefs;
import com.elravia.base.util.MiteVia;
import com.elravia.base.util.SignUtils;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = XsBaseApplication.class)
public class NetRulesTest {

    public static class Goods {
        public int count;
        public double price;
        public boolean onShelf;
        public String name;
    }

    @Test
    public void getParamSignsValuesInKeyOrderWithServerTimestamp() {
        // The offset is subtracted from the local clock, so the timestamp lies between now minus
        // 1000 taken before and after the build.
        MiteVia.INSTANCE.setServerTimeOffset(1000L);
        long before = System.currentTimeMillis() - 1000L;
        GetParam param = new GetParam().add("b", "2").add("a", "1").build();
        long timestamp = (Long) param.get("timestamp");
        assertTrue(timestamp >= before && timestamp <= System.currentTimeMillis() - 1000L);
        // Values are joined in key order, a=1 then b=2, giving "12", then the timestamp and the
        // salt; the sign is the MD5 of that string.
        assertEquals(SignUtils.md5("12" + timestamp + "YOUR_SIGN_SALT"), param.get("sign"));
        // The well-known MD5 of "a" fixes the digest as lowercase hex.
        assertEquals(SignUtils.md5("a"), "0cc175b9c0f1b6a831c399e269772661");
    }

    private Object convert(String json) throws Exception {
        Type type = TypeToken.getParameterized(BaseResponse.class, Goods.class).getType();
        Converter<ResponseBody, ?> converter = GsonConverterFactory.Factory.create2()
                .responseBodyConverter(type, new Annotation[0], new retrofit2.Retrofit.Builder().baseUrl("http://localhost/").build());
        return converter.convert(ResponseBody.create(MediaType.parse("application/json"), json));
    }

    @Test
    public void converterReadsLooseTypesAndRebuildsFailedEnvelopes() throws Exception {
        BaseResponse<?> ok = (BaseResponse<?>) convert(
                "{\"code\":0,\"msg\":\"\",\"data\":{\"count\":\"3\",\"price\":null,\"onShelf\":1,\"name\":12.50}}");
        Goods goods = (Goods) ok.getData();
        // A quoted number fills an int, null falls back to 0.0, 1 reads as true, and a number
        // fills a String with its text as written, "12.50" and not "12.5".
        assertEquals(3, goods.count);
        assertEquals(0.0, goods.price, 0);
        assertTrue(goods.onShelf);
        assertEquals("12.50", goods.name);

        BaseResponse<?> failed = (BaseResponse<?>) convert("{\"code\":5,\"msg\":\"售罄\",\"data\":[1]}");
        assertEquals(5, failed.getCode());
        assertEquals("售罄", failed.getMsg());
        // A non-zero code keeps its code and message even though [1] is no Goods object, and data
        // still comes back non-null.
        assertNotNull(failed.getData());

        BaseResponse<?> array = (BaseResponse<?>) convert("{\"code\":0,\"msg\":\"\",\"data\":[]}");
        assertNotNull(array.getData());
    }

    @Test
    public void converterFailsOnABodyThatIsNotJson() throws Exception {
        try {
            // An HTML error page must surface as an IOException rather than as an empty success.
            convert("<html><body>502 Bad Gateway</body></html>");
            fail("an error page must not parse as a success");
        } catch (IOException expected) {
        }
    }

    @Test
    public void checkNetResultLogsOutOnCode100AndOpensThePopInfoDialog() {
        XsBaseApplication app = XsBaseApplication.getInstance();
        // Code 100 makes checkNetResult return false and sends go_login as the first broadcast.
        assertFalse(NetResultKtKt.checkNetResult(new BaseResponse<>(100, "", 0, null, null)));
        assertEquals("com.MIRIVO.sph.go_login", shadowOf(app).getBroadcastIntents().get(0).getAction());

        PopInfoBean pop = new PopInfoBean("知道了", "", "店铺已冻结", "提示", 1);
        // A pop-up with a button title opens SpNetDialogAct by action and passes the bean itself
        // as a Serializable extra.
        assertTrue(NetResultKtKt.checkNetResult(new BaseResponse<>(3, "", 0, null, pop)));
        Intent dialog = shadowOf(app).getNextStartedActivity();
        assertEquals("com.MIRIVO.sph.SpNetDialogAct", dialog.getAction());
        assertEquals(pop, dialog.getSerializableExtra("key_net_dialog_bean"));

        PopInfoBean noButton = new PopInfoBean("", "", "店铺已冻结", "提示", 1);
        assertTrue(NetResultKtKt.checkNetResult(new BaseResponse<>(3, "", 0, null, noButton)));
        // With the first field empty, the same pop-up opens nothing, yet checkNetResult still
        // returns true.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void appPrefsReadsAndWritesThroughTheCacheTheApplicationStarts() {
        assertEquals("https://api.company.example", AppPrefs.INSTANCE.getBaseUrl());
        AppPrefs.instance.setBaseUrl("http://127.0.0.1:8080/");
        assertEquals("http://127.0.0.1:8080/", AppPrefs.instance.getBaseUrl());
        assertFalse(AppPrefs.instance.isSplashAuthorized());
        AppPrefs.instance.setSplashAuthorizeReaded("1");
        // Marking the splash consent as read is enough for the application to report that the SDKs
        // may start.
        assertTrue(XsBaseApplication.getInstance().shouldInitSdk());
        // No login happens in this test, so the cache holds no logged-in state.
        assertFalse(AppPrefs.isLoggedIn());
    }
}
