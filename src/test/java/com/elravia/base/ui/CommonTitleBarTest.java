/*
 * Checks that a CommonTitleBar sends each action to the right callback. A plain action goes to
 * onAction. An action with children opens a popup that lists them, and picking a child reaches
 * onAction and closes the popup. The back arrow goes to onActionNav. The bar is built, given its
 * actions, then committed before any view is looked up by tag.
 */
package com.elravia.base.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;

import com.elravia.base.XsBaseApplication;
import com.elravia.base.ui.widget.action.MenuAction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = XsBaseApplication.class)
public class CommonTitleBarTest {

    @Test
    public void actionsReachTheirCallbacksAndChildrenOpenThePopupMenu() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        CommonTitleBar bar = new CommonTitleBar(activity);
        activity.setContentView(bar);
        List<String> got = new ArrayList<>();
        // Each callback records the action's tag, and the nav callback adds "nav " in front, so
        // the final list shows which callback fired.
        bar.setOnAction((b, action) -> { got.add(action.getTag()); return Unit.INSTANCE; });
        bar.setOnActionNav((b, action) -> { got.add("nav " + action.getTag()); return Unit.INSTANCE; });
        MenuAction share = new MenuAction("share").withLabel("分享");
        MenuAction more = new MenuAction("more").withLabel("更多");
        more.getChildren().add(new MenuAction("report").withLabel("举报"));
        bar.withTitle("设置").withBackAction();
        bar.addAction(share);
        bar.addAction(more);
        // Action views are found later by their MenuAction used as the view tag, so the clicks
        // work only once commit has built those views.
        bar.commit();

        bar.findViewWithTag(share).performClick();
        bar.findViewWithTag(more).performClick();
        // The more action has a child, so its click is expected to show a popup rather than reach
        // onAction, and the test asserts the popup is showing.
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The first child of the popup's content holds one row per child action, so the single
        // report child gives exactly one row.
        ViewGroup panel = (ViewGroup) ((ViewGroup) popup.getContentView()).getChildAt(0);
        assertEquals(1, panel.getChildCount());
        panel.getChildAt(0).performClick();
        // Idling the main looper lets the posted dismissal run before the test checks that the
        // popup has closed.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isShowing());

        bar.findViewWithTag(bar.getNavAction()).performClick();
        // The order is the share click, then the report row, then back; the more action itself
        // never reaches onAction.
        assertEquals(Arrays.asList("share", "report", "nav title.back"), got);
    }
}
