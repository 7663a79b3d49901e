/*
 * Forwards the activity's post-create step and the menu accessors to the helper that a subclass
 * supplies.
 */
package com.MIRIVO.sph.lib.app;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.MIRIVO.sph.lib.SlidingMenu;
import com.MIRIVO.sph.ui.BaseActivity;

/**
 * A BaseActivity whose page sits in a SlidingMenu. Subclasses create {@link #slidingHelper} and
 * call its onCreate before super.onCreate.
 */
public abstract class SlidingBaseActivity extends BaseActivity {

    protected SlidingHelper slidingHelper;

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after the subclass's onCreate has set its content, which the helper needs in order
        // to move that content into the menu; a null helper throws here.
        slidingHelper.onPostCreate(savedInstanceState);
    }

    public SlidingMenu getSlidingMenu() {
        return slidingHelper.getSlidingMenu();
    }

    public void setBehindContentView(View view) {
        slidingHelper.setBehindContentView(view);
    }
}
