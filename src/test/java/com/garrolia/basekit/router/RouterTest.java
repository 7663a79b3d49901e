/*
 * Checks routing. A registered native link opens its activity with the query parameters as string
 * extras, and an unregistered native link opens nothing. An app link with target webViewClient
 * opens the web container with its decoded url as an extra. Started activities are read from the
 * application's shadow, and the activity stack is cleared first because routing starts from its
 * top.
 */
package com.garrolia.basekit.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;


import com.MIRIVO.sph.business.common.base.WebViewClientActivity;
import com.elravia.base.XsBaseApplication;
import com.garrolia.basekit.TestServer;
import com.garrolia.basekit.utils.UriRouter;
import com.garrolia.basekit.utils.permission.PermissionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = XsBaseApplication.class)
public class RouterTest {

    /** Router starts from the top activity of ExitAppUtils' stack, which earlier tests may have left. */
    @Before
    public void setUp() {
        TestServer.clearActivities();
    }

    private Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        // Returns null when nothing was started, which the unknown-route test relies on.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void nativeRouteOpensTheRegisteredActivityWithTheLinksParameters() {
        // The link is registered without a query, and orderId=42 in the opened link becomes a
        // string extra.
        RouteMap.register("native://app/ui/PermissionActivity", PermissionActivity.class.getName());
        // A null context is passed, and the started intent is still recorded on the application,
        // where nextStarted reads it.
        UriRouter.open(null, "native://app/ui/PermissionActivity?orderId=42");
        Intent intent = nextStarted();
        assertEquals(PermissionActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("42", intent.getStringExtra("orderId"));
    }

    @Test
    public void unknownNativeRouteOpensNothing() {
        // This route is never registered, so navigate starts nothing.
        Router.getInstance().navigate(new NavigationBuilder("native://app/ui/Nowhere"));
        assertNull(nextStarted());
    }

    @Test
    public void appLinkOpensItsHttpUrlInTheWebContainer() {
        // The url query is percent-encoded, and the extra must hold its decoded form.
        UriRouter.open(null, "sp://spApp/startApp?target=webViewClient&url=https%3A%2F%2Fh5.company.example%2Fnote");
        Intent intent = nextStarted();
        assertEquals(WebViewClientActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://h5.company.example/note", intent.getStringExtra("url"));
    }
}
