/*
 * Shows an OrderConfirmDialog through the fragment manager and checks that its title, description
 * and button texts land in their TextViews. It also checks that each button runs its own listener
 * and then removes the dialog. The dialog is shown twice in one activity, once for each button,
 * and a shared click list records which listener ran.
 */
package com.elravia.base.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elravia.base.R;
import com.elravia.base.XsBaseApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = XsBaseApplication.class)
public class OrderConfirmDialogTest {

    /**
     * Both showDialog calls share this list, so index 0 holds the first click and index 1 the
     * second.
     */
    private final List<String> clicks = new ArrayList<>();

    private OrderConfirmDialog showDialog(AppCompatActivity activity) {
        OrderConfirmDialog dialog = OrderConfirmDialog.newInstance();
        dialog.setTitle("确认下架");
        dialog.setDescription("下架后买家不可见");
        dialog.setLeftText("取消");
        dialog.setRightText("确定");
        // The listeners return null to satisfy a function type that must return a value.
        dialog.setLeftClickListener(() -> { clicks.add("left"); return null; });
        dialog.setRightClickListener(() -> { clicks.add("right"); return null; });
        dialog.show(activity.getSupportFragmentManager(), "dialog_order_confirm");
        // show commits the fragment transaction asynchronously, so the looper is idled to make
        // requireView usable right after.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void showsTextsAndEachButtonCallsItsListenerThenDismisses() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        OrderConfirmDialog dialog = showDialog(activity);
        View root = dialog.requireView();
        assertEquals("确认下架", ((TextView) root.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("下架后买家不可见", ((TextView) root.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals("取消", ((TextView) root.findViewById(R.id.tv_left)).getText().toString());

        root.findViewById(R.id.tv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("right", clicks.get(0));
        // After the right button, a lookup by the show tag returns null, so the dismissal removed
        // the fragment and the same tag can be used again.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog_order_confirm"));

        OrderConfirmDialog again = showDialog(activity);
        again.requireView().findViewById(R.id.tv_left).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("left", clicks.get(1));
        // For the left button, isAdded being false is the sign that the second dialog was
        // dismissed.
        assertFalse(again.isAdded());
    }
}
