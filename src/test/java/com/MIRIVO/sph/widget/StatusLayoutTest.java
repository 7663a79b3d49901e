/*
 * Walks one StatusLayout, attached over a plain list view, through full loading, empty, error with
 * retry and success. At each step it checks which of the layout's children is visible and whether
 * it reports loading.
 */
package com.MIRIVO.sph.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elravia.base.XsBaseApplication;
import com.elravia.sp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = XsBaseApplication.class)
public class StatusLayoutTest {

    @Test
    public void loadingEmptyAndErrorStatesWithRetry() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout page = new FrameLayout(activity);
        View list = new View(activity);
        page.addView(list);
        activity.setContentView(page);
        StatusLayout status = StatusLayout.attach(list);
        status.setContentView(list);

        status.showFullLoading();
        assertTrue(status.isLoading());
        // Full loading hides the content view itself instead of only covering it.
        assertEquals(View.GONE, list.getVisibility());

        status.showEmpty("暂无订单", R.drawable.ic_seller_no_order);
        assertFalse(status.isLoading());
        // The empty view is child 1 and the error view child 2, so these indexes must follow the
        // layout's child order.
        TextView empty = (TextView) status.getChildAt(1);
        assertEquals("暂无订单", empty.getText().toString());
        assertEquals(View.VISIBLE, empty.getVisibility());

        int[] retries = {0};
        // The retry runs only when the error view is tapped, and the tap itself switches back to
        // loading.
        status.showError(() -> retries[0]++);
        View error = status.getChildAt(2);
        assertEquals(View.GONE, empty.getVisibility());
        error.performClick();
        assertEquals(1, retries[0]);
        assertTrue(status.isLoading());
        assertEquals(View.GONE, error.getVisibility());

        status.showSuccess();
        // Success hides the whole status layout rather than one of its children.
        assertEquals(View.GONE, status.getVisibility());
    }
}
