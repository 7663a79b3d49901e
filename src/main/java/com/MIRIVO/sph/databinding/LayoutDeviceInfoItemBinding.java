/*
 * Binds an item with two text views, itemTitleTv and itemContentTv, that is inflated straight into
 * a given parent rather than as a standalone view. Because inflate attaches the layout to the
 * parent and then binds the parent, getRoot returns that parent, not the inflated layout.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elravia.sp.R;

public final class LayoutDeviceInfoItemBinding implements ViewBinding {
    private final View rootView;

    public final TextView itemContentTv;

    public final TextView itemTitleTv;

    private LayoutDeviceInfoItemBinding(View view, TextView textView, TextView textView2) {
        this.rootView = view;
        this.itemContentTv = textView;
        this.itemTitleTv = textView2;
    }

    public static LayoutDeviceInfoItemBinding bind(View view) {
        String str = "Missing required view with ID: ";
        int i = R.id.itemContentTv;
        TextView textView = (TextView) view.findViewById(i);
        if (textView != null) {
            i = R.id.itemTitleTv;
            TextView textView2 = (TextView) view.findViewById(i);
            if (textView2 != null) {
                return new LayoutDeviceInfoItemBinding(view, textView, textView2);
            }
            throw new NullPointerException(str.concat(view.getResources().getResourceName(i)));
        }
        throw new NullPointerException(str.concat(view.getResources().getResourceName(i)));
    }

    /**
     * Only a parent-taking form exists, and the parent is required: a null parent throws before
     * any inflation.
     */
    public static LayoutDeviceInfoItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.layout_device_info_item, viewGroup);
            // The lookups search the whole parent tree, so if the parent already holds views with
            // these IDs, findViewById returns the first match it finds.
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
