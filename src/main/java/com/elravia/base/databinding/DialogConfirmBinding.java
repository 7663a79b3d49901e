/*
 * Inflates without attaching, optionally adds the view to the parent, then calls bind. bind looks
 * up nine views in a fixed order, image views first, and stops at the first one absent, so a
 * layout missing several views reports only the earliest in that order. The constructor only
 * stores the references, and the public final fields let callers read them directly but never
 * reassign them.
 */
package com.elravia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elravia.base.R;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.dialog_confirm. Every one is required, and bind fails rather than leave a
 * field null.
 */
public final class DialogConfirmBinding implements ViewBinding {
    /**
     * The inflated layout's root, returned by getRoot.
     */
    private final RelativeLayout rootView;
    public final ImageView descBottomIv;
    public final ImageView descTopIv;
    public final ImageView ivClose;
    public final ImageView ivTop;
    public final TextView tvDesc;
    public final TextView tvLeft;
    public final TextView tvRight;
    public final TextView tvSubDesc;
    public final TextView tvTitle;

    private DialogConfirmBinding(RelativeLayout rootView, ImageView descBottomIv, ImageView descTopIv, ImageView ivClose, ImageView ivTop, TextView tvDesc, TextView tvLeft, TextView tvRight, TextView tvSubDesc, TextView tvTitle) {
        this.rootView = rootView;
        this.descBottomIv = descBottomIv;
        this.descTopIv = descTopIv;
        this.ivClose = ivClose;
        this.ivTop = ivTop;
        this.tvDesc = tvDesc;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.tvSubDesc = tvSubDesc;
        this.tvTitle = tvTitle;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent.
     */
    public static DialogConfirmBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DialogConfirmBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attach set to false still applies the parent's layout params. The view is
        // added explicitly below, so viewGroup must be non-null when attachToParent is true.
        View view = layoutInflater.inflate(R.layout.dialog_confirm, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static DialogConfirmBinding bind(View view) {
        // One variable holds the ID being checked, so each throw names the view that was just
        // looked up.
        int id;
        id = R.id.desc_bottom_iv;
        // findViewById searches the whole hierarchy under view, so nested children are found too.
        ImageView descBottomIv = (ImageView) view.findViewById(id);
        if (descBottomIv == null) {
            throw missing(view, id);
        }
        id = R.id.desc_top_iv;
        ImageView descTopIv = (ImageView) view.findViewById(id);
        if (descTopIv == null) {
            throw missing(view, id);
        }
        id = R.id.iv_close;
        ImageView ivClose = (ImageView) view.findViewById(id);
        if (ivClose == null) {
            throw missing(view, id);
        }
        id = R.id.iv_top;
        ImageView ivTop = (ImageView) view.findViewById(id);
        if (ivTop == null) {
            throw missing(view, id);
        }
        id = R.id.tv_desc;
        TextView tvDesc = (TextView) view.findViewById(id);
        if (tvDesc == null) {
            throw missing(view, id);
        }
        id = R.id.tv_left;
        TextView tvLeft = (TextView) view.findViewById(id);
        if (tvLeft == null) {
            throw missing(view, id);
        }
        id = R.id.tv_right;
        TextView tvRight = (TextView) view.findViewById(id);
        if (tvRight == null) {
            throw missing(view, id);
        }
        id = R.id.tv_sub_desc;
        TextView tvSubDesc = (TextView) view.findViewById(id);
        if (tvSubDesc == null) {
            throw missing(view, id);
        }
        id = R.id.tv_title;
        TextView tvTitle = (TextView) view.findViewById(id);
        if (tvTitle == null) {
            throw missing(view, id);
        }
        // Reached only when all nine views exist. The root must be a RelativeLayout, or the cast
        // throws.
        return new DialogConfirmBinding((RelativeLayout) view, descBottomIv, descTopIv, ivClose, ivTop, tvDesc, tvLeft, tvRight, tvSubDesc, tvTitle);
    }

    private static NullPointerException missing(View view, int id) {
        // The message carries the full resource name, for example package:id/tv_title, which tells
        // which view the layout lacks.
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
