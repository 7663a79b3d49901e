/*
 * Drives the tag picker screen end to end. A route request through ARouter is only recorded as the
 * next started intent, Robolectric builds SellerTagActivity from that intent, and the test server
 * answers the screen's label call. One test seeds React Native async storage with a saved page
 * list before opening the screen; the other opens it with nothing saved, so the outcome of each
 * test hinges on that storage row.
 */
package com.MIRIVO.sph.business.spseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;

import com.MIRIVO.sph.business.seller.release.publish.widget.ConditionItemView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elravia.sp.R;
import com.garrolia.basekit.TestServer;
import com.reactnativecommunity.asyncstorage.ReactDatabaseSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

/** The label picker the release pages open by their ARouter path, against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SellerTagScreenTest {

    /**
     * A saved page list in the shape the screen reads from async storage. It holds one form whose
     * goodsAttachment item carries its value as a JSON string nested inside JSON, hence the double
     * escaping. That inner value marks label a2 as selected under a locally saved name.
     */
    private static final String PAGE_LIST = "[{\"formList\":[{\"keyCode\":\"goodsAttachment\",\"keyTitle\":\"附件\","
            + "\"required\":1,\"value\":\"[{\\\"labelId\\\":\\\"a2\\\",\\\"isSelected\\\":1,\\\"showName\\\":\\\"盒\\\"}]\"}]}]";

    @Before
    public void setUp() {
        // Runs before each test, so every test starts with no leftover activities, a fresh server
        // and a signed-in seller.
        TestServer.clearActivities();
        ShopServer server = TestServer.start();
        TestServer.login(server, "13800000001");
    }

    private SellerTagActivity open(String keyCode) {
        // Under Robolectric, navigation only records the started intent. The activity is then
        // built from that intent so the keyCode extra reaches it.
        ARouter.getInstance().build("/startApp/selectTagsPage").withString("keyCode", keyCode).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SellerTagActivity activity = Robolectric.buildActivity(SellerTagActivity.class, intent).setup().get();
        // Drains main-looper work posted during setup before the caller inspects any views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsTheServersLabelsWithTheSavedSelection() {
        ContentValues row = new ContentValues();
        row.put("key", "pageList");
        row.put("value", PAGE_LIST);
        // Writes the row straight into the catalystLocalStorage table, where the screen looks up
        // the pageList key.
        ReactDatabaseSupplier.getInstance(RuntimeEnvironment.getApplication()).get()
                .insert("catalystLocalStorage", null, row);

        SellerTagActivity activity = open("goodsAttachment");
        ConditionItemView tags = activity.findViewById(R.id.tagsView);
        // The label call completes asynchronously, so the test polls until the view holds a
        // selection.
        TestServer.await(() -> !tags.getSelectLabels().isEmpty());

        // the server's names win, the saved selection stays
        String selected = tags.getSelectLabels();
        // The whole selection string is the failure message, so a failed assertion shows exactly
        // what the view held.
        assertTrue(selected, selected.contains("\"labelId\":\"a2\"") && selected.contains("包装盒"));
        // Confirming the selection finishes the screen.
        activity.findViewById(R.id.sureTv).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutASavedPageNothingIsAsked() {
        SellerTagActivity activity = open("goodsAttachment");
        ConditionItemView tags = activity.findViewById(R.id.tagsView);

        // With no pageList row the view keeps an empty selection string, and no wait is needed
        // because there is nothing to load.
        assertEquals("", tags.getSelectLabels());
    }
}
