/*
 * Holds typed references to the eight child views of an inflated item_message_sub2 layout, so
 * callers use fields instead of looking each view up. Creation always runs inflate, then bind,
 * then the private constructor. The one-argument inflate delegates to the three-argument one. That
 * one builds the LinearLayout root, and bind resolves every child by id before constructing. Every
 * field is final, so a binding stays tied to the root it was built from.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elravia.sp.R;

public final class ItemMessageSub2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView itemMessageSub2BigPicIv;

    @NonNull
    public final TextView itemMessageSub2BottomWarmTv;

    @NonNull
    public final TableRow itemMessageSub2ClickDetailLayout;

    @NonNull
    public final TextView itemMessageSub2DescTv;

    @NonNull
    public final View itemMessageSub2Line;

    @NonNull
    public final ImageView itemMessageSub2ThumbnailIv;

    @NonNull
    public final TextView itemMessageSub2TimeTv;

    @NonNull
    public final TextView itemMessageSub2TitleTv;

    /**
     * Private, so every instance comes from bind, which passes only views it has checked as
     * non-null.
     */
    private ItemMessageSub2Binding(@NonNull LinearLayout rootView, @NonNull ImageView itemMessageSub2BigPicIv,
            @NonNull TextView itemMessageSub2BottomWarmTv,
            @NonNull TableRow itemMessageSub2ClickDetailLayout, @NonNull TextView itemMessageSub2DescTv,
            @NonNull View itemMessageSub2Line, @NonNull ImageView itemMessageSub2ThumbnailIv,
            @NonNull TextView itemMessageSub2TimeTv, @NonNull TextView itemMessageSub2TitleTv) {
        this.rootView = rootView;
        this.itemMessageSub2BigPicIv = itemMessageSub2BigPicIv;
        this.itemMessageSub2BottomWarmTv = itemMessageSub2BottomWarmTv;
        this.itemMessageSub2ClickDetailLayout = itemMessageSub2ClickDetailLayout;
        this.itemMessageSub2DescTv = itemMessageSub2DescTv;
        this.itemMessageSub2Line = itemMessageSub2Line;
        this.itemMessageSub2ThumbnailIv = itemMessageSub2ThumbnailIv;
        this.itemMessageSub2TimeTv = itemMessageSub2TimeTv;
        this.itemMessageSub2TitleTv = itemMessageSub2TitleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageSub2Binding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is left detached and the caller must add it to a hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageSub2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false even when attachToParent is true, so the parent is used only to build the
        // root's layout parameters. Attaching is done by the explicit addView below instead.
        View root = inflater.inflate(R.layout.item_message_sub2, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent reaches this call and throws
            // NullPointerException, so attaching needs a real parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageSub2Binding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id to id before searching, so when a break leaves this labelled
        // block, id names the first view that was not found. The checks run in the order listed,
        // so when several views are missing the earliest is reported.
        missingId: {
            id = R.id.item_message_sub2_bigPicIv;
            ImageView itemMessageSub2BigPicIv = rootView.findViewById(id);
            if (itemMessageSub2BigPicIv == null) {
                break missingId;
            }
            id = R.id.item_message_sub2_bottomWarmTv;
            TextView itemMessageSub2BottomWarmTv = rootView.findViewById(id);
            if (itemMessageSub2BottomWarmTv == null) {
                break missingId;
            }
            id = R.id.item_message_sub2_clickDetailLayout;
            TableRow itemMessageSub2ClickDetailLayout = rootView.findViewById(id);
            if (itemMessageSub2ClickDetailLayout == null) {
                break missingId;
            }
            id = R.id.item_message_sub2_descTv;
            TextView itemMessageSub2DescTv = rootView.findViewById(id);
            if (itemMessageSub2DescTv == null) {
                break missingId;
            }
            id = R.id.item_message_sub2_line;
            View itemMessageSub2Line = rootView.findViewById(id);
            if (itemMessageSub2Line == null) {
                break missingId;
            }
            id = R.id.item_message_sub2_thumbnailIv;
            ImageView itemMessageSub2ThumbnailIv = rootView.findViewById(id);
            if (itemMessageSub2ThumbnailIv == null) {
                break missingId;
            }
            id = R.id.item_message_sub2_timeTv;
            TextView itemMessageSub2TimeTv = rootView.findViewById(id);
            if (itemMessageSub2TimeTv == null) {
                break missingId;
            }
            id = R.id.item_message_sub2_titleTv;
            TextView itemMessageSub2TitleTv = rootView.findViewById(id);
            if (itemMessageSub2TitleTv == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException here rather than the missing-view error.
            return new ItemMessageSub2Binding((LinearLayout) rootView, itemMessageSub2BigPicIv,
                    itemMessageSub2BottomWarmTv, itemMessageSub2ClickDetailLayout, itemMessageSub2DescTv,
                    itemMessageSub2Line, itemMessageSub2ThumbnailIv, itemMessageSub2TimeTv, itemMessageSub2TitleTv);
        }
        // Reached only by a break. It turns the numeric id of the missing child into its resource
        // name, so the message shows a name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
