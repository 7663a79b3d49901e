/*
 * Wraps a user profile row layout in an object holding typed references to its five child views:
 * two image views, two text views and a RoundedImageView. Callers either inflate the layout
 * through one of the inflate methods, which end in bind, or pass an existing view to bind
 * directly. bind looks up each child by ID in a fixed order and fails on the first one that is
 * absent. Because the constructor is private and only bind calls it, every field of a built
 * instance is non-null.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elravia.sp.R;

public final class ItemUserProfileBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView itemUserProfileArrowIv;

    public final TextView itemUserProfileDescTv;

    public final RoundedImageView itemUserProfileHeadIv;

    public final ImageView itemUserProfileLeftIv;

    public final TextView itemUserProfileLeftTv;

    private ItemUserProfileBinding(LinearLayout linearLayout, ImageView imageView, TextView textView,
            RoundedImageView roundedImageView, ImageView imageView2, TextView textView2) {
        this.rootView = linearLayout;
        this.itemUserProfileArrowIv = imageView;
        this.itemUserProfileDescTv = textView;
        this.itemUserProfileHeadIv = roundedImageView;
        this.itemUserProfileLeftIv = imageView2;
        this.itemUserProfileLeftTv = textView2;
    }

    public static ItemUserProfileBinding bind(View view) {
        String str = "Missing required view with ID: ";
        // i is reassigned before every lookup, so whichever throw below runs names exactly the
        // first ID that findViewById did not find, and later IDs are never checked.
        int i = R.id.item_user_profile_arrowIv;
        ImageView imageView = (ImageView) view.findViewById(i);
        if (imageView != null) {
            i = R.id.item_user_profile_descTv;
            TextView textView = (TextView) view.findViewById(i);
            if (textView != null) {
                i = R.id.item_user_profile_headIv;
                RoundedImageView roundedImageView = (RoundedImageView) view.findViewById(i);
                if (roundedImageView != null) {
                    i = R.id.item_user_profile_leftIv;
                    ImageView imageView2 = (ImageView) view.findViewById(i);
                    if (imageView2 != null) {
                        i = R.id.item_user_profile_leftTv;
                        TextView textView2 = (TextView) view.findViewById(i);
                        if (textView2 != null) {
                            // The root is cast to LinearLayout only after all five children are
                            // found, so a layout whose root is another type fails here with a
                            // ClassCastException.
                            return new ItemUserProfileBinding((LinearLayout) view, imageView, textView, roundedImageView, imageView2, textView2);
                        }
                        // getResourceName gives the package:type/name form, so a missing left text
                        // view yields a message ending in id/item_user_profile_leftTv.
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

    public static ItemUserProfileBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemUserProfileBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // With attach set to false, viewGroup only supplies layout params and the view is not
        // added; when z is true the view is added explicitly, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_user_profile, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
