/*
 * Wraps the dialog_hbfq_bottom layout, a RelativeLayout root with a close ImageView and three
 * numbered items, each made of a FrameLayout, a state ImageView, a title TextView and a
 * description TextView. inflate builds and optionally attaches the tree. bind resolves all
 * thirteen children by id in field order and either returns a holder with every field set or
 * throws naming the first id it could not find. The suffixes 01 to 03 tie each item's views
 * together across the fields.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elravia.sp.R;

import androidx.viewbinding.ViewBinding;

public final class DialogHbfqBottomBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final FrameLayout flItem01;
    public final FrameLayout flItem02;
    public final FrameLayout flItem03;
    public final ImageView ivClose;
    public final ImageView ivState01;
    public final ImageView ivState02;
    public final ImageView ivState03;
    public final TextView tvDesc01;
    public final TextView tvDesc02;
    public final TextView tvDesc03;
    public final TextView tvTitle01;
    public final TextView tvTitle02;
    public final TextView tvTitle03;

    /**
     * Fourteen parameters in field order: root, three FrameLayouts, the close ImageView, three
     * state ImageViews, three description TextViews, then three title TextViews. Neighbours share
     * types, so a shifted argument, such as passing textView4 in a description slot, compiles and
     * silently binds a title view to a description field.
     */
    private DialogHbfqBottomBinding(RelativeLayout rootView, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        this.rootView = rootView;
        this.flItem01 = frameLayout;
        this.flItem02 = frameLayout2;
        this.flItem03 = frameLayout3;
        this.ivClose = imageView;
        this.ivState01 = imageView2;
        this.ivState02 = imageView3;
        this.ivState03 = imageView4;
        this.tvDesc01 = textView;
        this.tvDesc02 = textView2;
        this.tvDesc03 = textView3;
        this.tvTitle01 = textView4;
        this.tvTitle02 = textView5;
        this.tvTitle03 = textView6;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static DialogHbfqBottomBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup is passed to inflate for layout params only. Attaching is a separate addView call,
     * which needs a non-null viewGroup.
     */
    public static DialogHbfqBottomBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dialog_hbfq_bottom, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static DialogHbfqBottomBinding bind(View view) {
        // missingId is reassigned before each of the thirteen lookups, so it always names the view
        // being searched. For example, if every view through iv_state_02 is found but iv_state_03
        // is absent, the nested ifs stop there. The description and title views are never
        // searched, and the message names iv_state_03.
        int missingId = R.id.fl_item_01;
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.fl_item_01);
        if (frameLayout != null) {
            missingId = R.id.fl_item_02;
            FrameLayout frameLayout2 = (FrameLayout) view.findViewById(R.id.fl_item_02);
            if (frameLayout2 != null) {
                missingId = R.id.fl_item_03;
                FrameLayout frameLayout3 = (FrameLayout) view.findViewById(R.id.fl_item_03);
                if (frameLayout3 != null) {
                    missingId = R.id.iv_close;
                    ImageView imageView = (ImageView) view.findViewById(R.id.iv_close);
                    if (imageView != null) {
                        missingId = R.id.iv_state_01;
                        ImageView imageView2 = (ImageView) view.findViewById(R.id.iv_state_01);
                        if (imageView2 != null) {
                            missingId = R.id.iv_state_02;
                            ImageView imageView3 = (ImageView) view.findViewById(R.id.iv_state_02);
                            if (imageView3 != null) {
                                missingId = R.id.iv_state_03;
                                ImageView imageView4 = (ImageView) view.findViewById(R.id.iv_state_03);
                                if (imageView4 != null) {
                                    missingId = R.id.tv_desc_01;
                                    // Descriptions are looked up before titles, matching the field
                                    // and constructor order rather than item order.
                                    TextView textView = (TextView) view.findViewById(R.id.tv_desc_01);
                                    if (textView != null) {
                                        missingId = R.id.tv_desc_02;
                                        TextView textView2 = (TextView) view.findViewById(R.id.tv_desc_02);
                                        if (textView2 != null) {
                                            missingId = R.id.tv_desc_03;
                                            TextView textView3 = (TextView) view.findViewById(R.id.tv_desc_03);
                                            if (textView3 != null) {
                                                missingId = R.id.tv_title_01;
                                                TextView textView4 = (TextView) view.findViewById(R.id.tv_title_01);
                                                if (textView4 != null) {
                                                    missingId = R.id.tv_title_02;
                                                    TextView textView5 = (TextView) view.findViewById(R.id.tv_title_02);
                                                    if (textView5 != null) {
                                                        missingId = R.id.tv_title_03;
                                                        TextView textView6 = (TextView) view.findViewById(R.id.tv_title_03);
                                                        if (textView6 != null) {
                                                            // Reached only when all thirteen lookups succeeded.
                                                            // The root itself must be a RelativeLayout, or the
                                                            // cast throws ClassCastException.
                                                            return new DialogHbfqBottomBinding((RelativeLayout) view, frameLayout, frameLayout2, frameLayout3, imageView, imageView2, imageView3, imageView4, textView, textView2, textView3, textView4, textView5, textView6);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the recorded numeric id to its package:type/entry name, so the
        // message identifies the exact entry, for example iv_state_03, rather than a number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
