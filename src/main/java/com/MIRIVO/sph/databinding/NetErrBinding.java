/*
 * Binds a network error layout rooted at a RelativeLayout that holds a centerflag view, two image
 * views and three text views. inflate builds the layout and calls bind, which looks up each child
 * by ID in order and throws on the first one absent. The root has no lookup of its own: the same
 * RelativeLayout is exposed both through getRoot and as the netErr field.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elravia.sp.R;

public final class NetErrBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final View centerflag;

    /**
     * netErr is the root object itself, not a child found by ID; bind passes the cast root into
     * both slots.
     */
    public final RelativeLayout netErr;

    public final ImageView netErrImageView;

    public final ImageView netErrIv;

    public final TextView netErrTextview;

    public final TextView netErrToptext;

    public final TextView noSearchResultTv;

    private NetErrBinding(RelativeLayout relativeLayout, View view, RelativeLayout relativeLayout2,
            ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = relativeLayout;
        this.centerflag = view;
        this.netErr = relativeLayout2;
        this.netErrImageView = imageView;
        this.netErrIv = imageView2;
        this.netErrTextview = textView;
        this.netErrToptext = textView2;
        this.noSearchResultTv = textView3;
    }

    public static NetErrBinding bind(View view) {
        String str = "Missing required view with ID: ";
        // centerflag is fetched as a plain View, so only its presence matters, not its type.
        int i = R.id.centerflag;
        View findViewById = view.findViewById(i);
        if (findViewById != null) {
            // The cast happens only after centerflag is found, so a missing centerflag reports the
            // missing ID even if the root is not a RelativeLayout; with centerflag present, a root
            // of another type throws ClassCastException here.
            RelativeLayout relativeLayout = (RelativeLayout) view;
            i = R.id.net_err_imageView;
            ImageView imageView = (ImageView) view.findViewById(i);
            if (imageView != null) {
                i = R.id.net_err_iv;
                ImageView imageView2 = (ImageView) view.findViewById(i);
                if (imageView2 != null) {
                    i = R.id.net_err_textview;
                    TextView textView = (TextView) view.findViewById(i);
                    if (textView != null) {
                        i = R.id.net_err_toptext;
                        TextView textView2 = (TextView) view.findViewById(i);
                        if (textView2 != null) {
                            i = R.id.no_search_result_tv;
                            TextView textView3 = (TextView) view.findViewById(i);
                            if (textView3 != null) {
                                // relativeLayout appears twice, as rootView and as netErr, so both
                                // fields name one object.
                                return new NetErrBinding(relativeLayout, findViewById, relativeLayout, imageView, imageView2, textView, textView2, textView3);
                            }
                            throw new NullPointerException(str.concat(view.getResources().getResourceName(i)));
                        }
                        throw new NullPointerException(str.concat(view.getResources().getResourceName(i)));
                    }
                    throw new NullPointerException(str.concat(view.getResources().getResourceName(i)));
                }
                throw new NullPointerException(str.concat(view.getResources().getResourceName(i)));
            }
            throw new NullPointerException(str.concat(view.getResources().getResourceName(i)));
        }
        // Reached only when centerflag is missing; i still holds R.id.centerflag because it is the
        // first lookup.
        throw new NullPointerException(str.concat(view.getResources().getResourceName(i)));
    }

    public static NetErrBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static NetErrBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // With attach set to false the inflater never adds the view; z true adds it afterwards and
        // needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.net_err, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
