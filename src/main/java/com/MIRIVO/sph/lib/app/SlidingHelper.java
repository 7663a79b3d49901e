/*
 * Holds the activity and the menu between the two lifecycle steps; onCreate must come before
 * onPostCreate, and setBehindContentView only counts when called before onPostCreate.
 */
package com.MIRIVO.sph.lib.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.MIRIVO.sph.databinding.SlidingmenumainBinding;
import com.MIRIVO.sph.lib.SlidingMenu;

/**
 * Puts an activity's page into a SlidingMenu: the menu is made in onCreate and takes the page
 * out of android.R.id.content in onPostCreate, once the activity has set its content.
 */
public class SlidingHelper {

    private final Activity activity;
    private SlidingMenu slidingMenu;
    private View behindView;
    private boolean slidingActionBarEnabled = true;

    public SlidingHelper(Activity activity) {
        this.activity = activity;
    }

    /** Whether the action bar slides with the page; pages here have none, so it is kept only. */
    public void setSlidingActionBarEnabled(boolean enabled) {
        this.slidingActionBarEnabled = enabled;
    }

    public void onCreate(Bundle savedInstanceState) {
        // Until this runs slidingMenu is null, so getSlidingMenu and onPostCreate depend on it
        // having run.
        slidingMenu = SlidingmenumainBinding.inflate(activity.getLayoutInflater()).getRoot();
    }

    public void onPostCreate(Bundle savedInstanceState) {
        ViewGroup contentParent = activity.findViewById(android.R.id.content);
        // A menu that already has a parent means the page was wrapped before; returning keeps a
        // second call from wrapping it again.
        if (contentParent == null || slidingMenu.getParent() != null) return;
        FrameLayout page = new FrameLayout(activity);
        // Always takes index 0, since each removal shifts the rest down; the children keep their
        // order in the page.
        while (contentParent.getChildCount() > 0) {
            View child = contentParent.getChildAt(0);
            contentParent.removeViewAt(0);
            page.addView(child);
        }
        // The page needs its own background, or the behind view shows through it.
        page.setBackgroundColor(0xFFFFFFFF);
        // The behind view is read only here, so one set later is not placed in the menu.
        if (behindView != null) slidingMenu.setMenu(behindView);
        slidingMenu.setContent(page);
        contentParent.addView(slidingMenu, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public SlidingMenu getSlidingMenu() {
        return slidingMenu;
    }

    public void setBehindContentView(View view) {
        this.behindView = view;
    }
}
