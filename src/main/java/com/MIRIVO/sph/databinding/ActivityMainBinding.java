/*
 * Holds typed references to the seven child views of the activity_main layout under a
 * RelativeLayout top view: a LinearLayout, an ImageView, a FrameLayout and four CheckImageView
 * widgets. inflate inflates the layout and passes the tree to bind, which checks the seven IDs in
 * order and throws naming the first one missing. When all are found, bind passes them to the
 * private constructor, which sets each field once.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.MIRIVO.sph.widget.CheckImageView;
import com.elravia.sp.R;

public final class ActivityMainBinding implements ViewBinding {
    public final LinearLayout activityMainBottomLayout;
    public final ImageView activityMainRedPointIv;
    public final FrameLayout fragment;
    /**
     * The four CheckImageView fields share one type and differ only by ID, so the constructor's
     * argument order alone decides which field gets which view.
     */
    public final CheckImageView ivMainTab01;
    public final CheckImageView ivMainTab02;
    public final CheckImageView ivMainTab03;
    public final CheckImageView ivMainTab04;
    private final RelativeLayout rootView;

    private ActivityMainBinding(RelativeLayout rootView, LinearLayout activityMainBottomLayout, ImageView activityMainRedPointIv, FrameLayout fragment, CheckImageView ivMainTab01, CheckImageView ivMainTab02, CheckImageView ivMainTab03, CheckImageView ivMainTab04) {
        this.rootView = rootView;
        this.activityMainBottomLayout = activityMainBottomLayout;
        this.activityMainRedPointIv = activityMainRedPointIv;
        // Holds the FrameLayout view found at the ID fragment, not a Fragment object.
        this.fragment = fragment;
        this.ivMainTab01 = ivMainTab01;
        this.ivMainTab02 = ivMainTab02;
        this.ivMainTab03 = ivMainTab03;
        this.ivMainTab04 = ivMainTab04;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * root must be non-null when attachToRoot is true, because it is dereferenced to add the view;
     * the inflater itself never attaches, so bind receives the layout's own top view.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View root2 = inflater.inflate(R.layout.activity_main, root, false);
        if (attachToRoot) {
            root.addView(root2);
        }
        return bind(root2);
    }

    /**
     * rootView must be a RelativeLayout for the final cast and must contain every required ID
     * somewhere in its subtree.
     */
    public static ActivityMainBinding bind(View rootView) {
        int id = R.id.activity_main_bottomLayout;
        LinearLayout activityMainBottomLayout = (LinearLayout) rootView.findViewById(R.id.activity_main_bottomLayout);
        if (activityMainBottomLayout != null) {
            id = R.id.activity_main_redPointIv;
            ImageView activityMainRedPointIv = (ImageView) rootView.findViewById(R.id.activity_main_redPointIv);
            if (activityMainRedPointIv != null) {
                id = R.id.fragment;
                FrameLayout fragment = (FrameLayout) rootView.findViewById(R.id.fragment);
                if (fragment != null) {
                    id = R.id.iv_main_tab01;
                    // The tabs are looked up in numeric order, so if several are missing, the
                    // lowest-numbered one is reported.
                    CheckImageView ivMainTab01 = (CheckImageView) rootView.findViewById(R.id.iv_main_tab01);
                    if (ivMainTab01 != null) {
                        id = R.id.iv_main_tab02;
                        CheckImageView ivMainTab02 = (CheckImageView) rootView.findViewById(R.id.iv_main_tab02);
                        if (ivMainTab02 != null) {
                            id = R.id.iv_main_tab03;
                            CheckImageView ivMainTab03 = (CheckImageView) rootView.findViewById(R.id.iv_main_tab03);
                            if (ivMainTab03 != null) {
                                id = R.id.iv_main_tab04;
                                CheckImageView ivMainTab04 = (CheckImageView) rootView.findViewById(R.id.iv_main_tab04);
                                if (ivMainTab04 != null) {
                                    // Reached only when all seven lookups are non-null.
                                    return new ActivityMainBinding((RelativeLayout) rootView, activityMainBottomLayout, activityMainRedPointIv, fragment, ivMainTab01, ivMainTab02, ivMainTab03, ivMainTab04);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if iv_main_tab03 is absent, id holds R.id.iv_main_tab03, the tab04 lookup never
        // runs, and the message names the tab03 resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
