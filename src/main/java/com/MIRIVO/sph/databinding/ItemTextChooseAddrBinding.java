/*
 * Binds an item_text_choose_addr layout, a LinearLayout root around a single TextView. inflate
 * creates the root, optionally attaches it, and hands it to bind. bind returns a binding only if
 * the text view is found.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elravia.sp.R;

public final class ItemTextChooseAddrBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemTextChooseAddrTv;

    private ItemTextChooseAddrBinding(@NonNull LinearLayout rootView, @NonNull TextView itemTextChooseAddrTv) {
        this.rootView = rootView;
        this.itemTextChooseAddrTv = itemTextChooseAddrTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTextChooseAddrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTextChooseAddrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached lets the parent set layout parameters; addView attaches when asked
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_text_choose_addr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTextChooseAddrBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the only id a failure can report is item_text_choose_addr_tv.
        missingId: {
            id = R.id.item_text_choose_addr_tv;
            TextView itemTextChooseAddrTv = rootView.findViewById(id);
            if (itemTextChooseAddrTv == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new ItemTextChooseAddrBinding((LinearLayout) rootView, itemTextChooseAddrTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
