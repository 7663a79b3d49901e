/*
 * Binds an item_pay layout: a LinearLayout root with a checkbox, a channel icon, a tag image, two
 * texts, a divider and a ViewStub. inflate creates the root and passes it to bind. bind must find
 * all seven children by id, or it throws NullPointerException naming the first missing one.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.elravia.sp.R;

public final class ItemPayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatCheckBox cbPayChoose;

    @NonNull
    public final ImageView ivChannelIcon;

    @NonNull
    public final View line;

    @NonNull
    public final AppCompatImageView payTagIv;

    @NonNull
    public final TextView tvChannelDesc;

    @NonNull
    public final TextView tvChannelName;

    /**
     * Holds the stub as found at bind time. Inflating a ViewStub removes it from its parent, so
     * afterwards this field refers to a view no longer in the tree.
     */
    @NonNull
    public final ViewStub vsItem;

    private ItemPayBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox cbPayChoose,
            @NonNull ImageView ivChannelIcon, @NonNull View line, @NonNull AppCompatImageView payTagIv,
            @NonNull TextView tvChannelDesc, @NonNull TextView tvChannelName, @NonNull ViewStub vsItem) {
        this.rootView = rootView;
        this.cbPayChoose = cbPayChoose;
        this.ivChannelIcon = ivChannelIcon;
        this.line = line;
        this.payTagIv = payTagIv;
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
    public static ItemPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is kept out of the inflater call so the parent only supplies layout
        // parameters. addView then attaches when attachToParent is true, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPayBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it names the missing view. Lookups run in
        // field order, from the checkbox to the stub.
        missingId: {
            id = R.id.cb_pay_choose;
            AppCompatCheckBox cbPayChoose = rootView.findViewById(id);
            if (cbPayChoose == null) {
                break missingId;
            }
            id = R.id.iv_channel_icon;
            ImageView ivChannelIcon = rootView.findViewById(id);
            if (ivChannelIcon == null) {
                break missingId;
            }
            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }
            id = R.id.pay_tag_iv;
            AppCompatImageView payTagIv = rootView.findViewById(id);
            if (payTagIv == null) {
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
            // The stub is found only while it is still uninflated. Binding a root whose stub was
            // already inflated breaks out here and reports vs_item as missing.
            id = R.id.vs_item;
            ViewStub vsItem = rootView.findViewById(id);
            if (vsItem == null) {
                break missingId;
            }
            // The cast assumes a LinearLayout root and throws ClassCastException otherwise.
            return new ItemPayBinding((LinearLayout) rootView, cbPayChoose, ivChannelIcon, line, payTagIv,
                    tvChannelDesc, tvChannelName, vsItem);
        }
        // Only a failed lookup gets here; the resource name of id goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
