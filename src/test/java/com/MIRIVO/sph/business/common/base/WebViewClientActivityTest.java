package com.MIRIVO.sph.business.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.elravia.base.util.AppPrefs;
import com.elravia.sp.R;
import com.garrolia.basekit.TestServer;
import com.garrolia.basekit.utils.permission.PermissionActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** The web container as routes open it: the page loads, its title shows, and the page's JS bridge answers. */
@RunWith(RobolectricTestRunner.class)
public class WebViewClientActivityTest {

    private static final String PAGE = "https://h5.company.example/note?id=7";

    @Before
    public void setUp() {
        TestServer.clearActivities();
        TestServer.login(TestServer.start(), "13800000001");
    }

    @After
    public void tearDown() {
        TestServer.clearActivities();
    }

    private WebView open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewClientActivity.class).putExtra("url", PAGE)
                .putExtra("shareUrl", "https://h5.company.example/share");
        WebViewClientActivity activity = Robolectric.buildActivity(WebViewClientActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return ((WebFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout)).mWebView;
    }

    @Test
    public void loadsTheGivenUrlWithTheSellersTokenAndShowsThePageTitle() {
        WebView webView = open();
        ShadowWebView shadow = shadowOf(webView);
        assertEquals(PAGE + "&CustomerID=" + AppPrefs.INSTANCE.getToken() + "&backURL=sp://", shadow.getLastLoadedUrl());

        shadow.getWebChromeClient().onReceivedTitle(webView, "活动说明");
        TextView title = ((android.app.Activity) webView.getContext()).findViewById(R.id.top_bar_titleTv);
        assertEquals("活动说明", title.getText().toString());
        assertEquals("https://h5.company.example/share?uid=10001", ((WebViewClientActivity) webView.getContext()).shareUrl);
        // The title bar is at the top, the page's container under it, filling the rest.
        View page = ((android.app.Activity) webView.getContext()).findViewById(R.id.fragmentLayout);
        assertTrue(title.getBottom() > 0 && page.getTop() >= title.getBottom() && page.getHeight() > title.getHeight());
    }

    /** Calls the page's getAppInfo bridge method and returns the app info its callback was handed. */
    private static JsonObject appInfo(WebView webView) throws Exception {
        Object bridge = shadowOf(webView).getJavascriptInterface("sph");
        bridge.getClass().getMethod("getAppInfo", String.class).invoke(bridge, "onAppInfo");
        shadowOf(Looper.getMainLooper()).idle();

        String call = shadowOf(webView).getLastLoadedUrl();
        assertTrue(call, call.startsWith("javascript:onAppInfo('") && call.endsWith("')"));
        return JsonParser.parseString(call.substring("javascript:onAppInfo('".length(), call.length() - 2)).getAsJsonObject();
    }

    @Test
    public void getAppInfoHandsThePageTheSellersSessionThroughItsCallback() throws Exception {
        JsonObject info = appInfo(open());
        assertEquals(AppPrefs.INSTANCE.getToken(), info.get("token").getAsString());
        assertEquals("10001", info.get("userId").getAsString());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), info.get("packageName").getAsString());
    }

    @Test
    public void getAppInfoHandsAPageOfAnotherHostNoSession() throws Exception {
        WebView webView = open();
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://elsewhere.example/page");
        JsonObject info = appInfo(webView);
        assertTrue(info.toString(), !info.has("token") && !info.has("userId"));
    }

    @Test
    public void fileChooserAfterTheCameraGrantTakesAPhotoThroughTheFileProvider() {
        WebView webView = open();
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, uris -> { }, null);
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PermissionActivity grant = Robolectric.buildActivity(PermissionActivity.class, request).setup().get();
        grant.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});

        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_double_item_top_btn).performClick();
        Intent camera = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertEquals("content", ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
    }

    @Test
    public void aDownloadOpensTheFilesOwnUrl() {
        WebView webView = open();
        shadowOf(webView).getDownloadListener().onDownloadStart("https://h5.company.example/files/price.pdf", "", "", "application/pdf", 0);
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://h5.company.example/files/price.pdf", viewer.getDataString());
    }

    @Test
    public void aRightButtonOpensItsJumpUrlOnlyWhenTapped() throws Exception {
        WebView webView = open();
        Object bridge = shadowOf(webView).getJavascriptInterface("sph");
        bridge.getClass().getMethod("configNavRight", String.class, String.class).invoke(bridge,
                "[{\"imgUrl\":\"https://h5.company.example/help.png\",\"jumpUrl\":\"https://h5.company.example/help\",\"code\":1}]", "onNav");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        ((android.app.Activity) webView.getContext()).findViewById(R.id.top_bar_rightBtn).performClick();
        assertEquals("https://h5.company.example/help", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void aRecreatedContainerShowsItsPageOnce() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewClientActivity.class).putExtra("url", PAGE);
        org.robolectric.android.controller.ActivityController<WebViewClientActivity> web = Robolectric.buildActivity(WebViewClientActivity.class, intent).setup();
        web.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((android.view.ViewGroup) web.get().findViewById(R.id.fragmentLayout)).getChildCount());
    }
}
