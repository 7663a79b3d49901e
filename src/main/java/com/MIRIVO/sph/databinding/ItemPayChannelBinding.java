/*
 * Binds an item_pay_channel layout: a LinearLayout holding a channel icon, a choice-indicator
 * image, name and description texts, and a ViewStub. Creation flows from inflate to bind to the
 * private constructor. bind checks five ids in order and throws with the first missing one's name,
 * so a binding exists only when every child is present.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elravia.sp.R;

public final class ItemPayChannelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivChannelIcon;

    @NonNull
    public final ImageView ivPayChoose;

    @NonNull
    public final TextView tvChannelDesc;

    @NonNull
    public final TextView tvChannelName;

    /**
     * Refers to the stub as found in bind. Inflating the stub removes it from its parent, after
     * which this field no longer points into the tree.
     */
    @NonNull
    public final ViewStub vsItem;

    private ItemPayChannelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChannelIcon,
            @NonNull ImageView ivPayChoose, @NonNull TextView tvChannelDesc, @NonNull TextView tvChannelName,
            @NonNull ViewStub vsItem) {
        this.rootView = rootView;
        this.ivChannelIcon = ivChannelIcon;
        this.ivPayChoose = ivPayChoose;
        this.tvChannelDesc = tvChannelDesc;
        this.tvChannelName = tvChannelName;
        this.vsItem = vsItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPayChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPayChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false and then calling addView lets the parent provide layout parameters without
        // attaching unless asked. attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_pay_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPayChannelBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the id being searched, so a break leaves the first missing one in it.
        missingId: {
            id = R.id.iv_channel_icon;
            ImageView ivChannelIcon = rootView.findViewById(id);
            if (ivChannelIcon == null) {
                break missingId;
            }
            id = R.id.iv_pay_choose;
            ImageView ivPayChoose = rootView.findViewById(id);
            if (ivPayChoose == null) {
                break missingId;
            }
            id = R.id.tv_channel_desc;
            TextView tvChannelDesc = rootView.findViewById(id);
            if (tvChannelDesc == null) {
                break missingId;
            }
            id = R.id.tv_channel_name;
            TextView tvChannelName = rootView.findViewById(id);
            if (tvChannelName == null) {
                break missingId;
            }
            // This id finds only an uninflated stub, so binding after the stub was inflated fails
            // at this step.
            id = R.id.vs_item;
            ViewStub vsItem = rootView.findViewById(id);
            if (vsItem == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new ItemPayChannelBinding((LinearLayout) rootView, ivChannelIcon, ivPayChoose, tvChannelDesc,
                    tvChannelName, vsItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
