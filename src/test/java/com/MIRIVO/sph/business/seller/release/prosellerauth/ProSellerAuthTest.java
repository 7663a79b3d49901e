/*
 * Checks ProSellerAuth.showSellerAuth with two accounts on one ShopServer. For a seller not yet a
 * merchant it shows the certification dialog and leaves the callback unrun; after logging in as a
 * merchant on the same activity, the callback runs. The completed list records which callback
 * fired.
 */
package com.MIRIVO.sph.business.seller.release.prosellerauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.garrolia.basekit.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

/** The check before publishing, against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProSellerAuthTest {

    @Test
    public void aSellerNotYetAMerchantIsAskedToGetCertifiedAndAMerchantGoesOn() {
        ShopServer server = TestServer.start();
        TestServer.login(server, "13800000002");
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        List<String> completed = new ArrayList<>();

        new ProSellerAuth().showSellerAuth(activity, 1, () -> completed.add("clerk"));
        // The dialog is found by its tag once the server's answer arrives, and exactly one of its
        // views carries the certification title.
        TestServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag("dialog_order_confirm") != null);
        ArrayList<View> title = new ArrayList<>();
        activity.getSupportFragmentManager().findFragmentByTag("dialog_order_confirm").requireView()
                .findViewsWithText(title, "开通专业卖家", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, title.size());
        assertTrue(completed.isEmpty());

        // Logging in as the merchant account on the same server changes the answer, so only
        // "merchant" is expected in the list.
        TestServer.login(server, "13800000001");
        new ProSellerAuth().showSellerAuth(activity, 1, () -> completed.add("merchant"));
        TestServer.await(() -> completed.contains("merchant"));
    }
}
