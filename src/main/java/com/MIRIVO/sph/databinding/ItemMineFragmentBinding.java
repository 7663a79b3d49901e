/*
 * Binds the six child views of item_mine_fragment. Unlike the other layouts, it inflates straight
 * into a caller-supplied parent and treats that parent as the binding's root. inflate attaches the
 * content, then bind searches the parent for each id in turn. The binding is built only if all six
 * are found; otherwise bind throws with the first missing id's name.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elravia.sp.R;

public final class ItemMineFragmentBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View bottomLine;

    @NonNull
    public final ImageView itemMineFragmentRightImg;

    @NonNull
    public final TextView itemMineFragmentRightTv;

    @NonNull
    public final ImageView itemMineFragmentUpdate;

    @NonNull
    public final TextView itemMinefragmentText;

    @NonNull
    public final TextView subTitleTv;

    private ItemMineFragmentBinding(@NonNull View rootView, @NonNull View bottomLine,
            @NonNull ImageView itemMineFragmentRightImg, @NonNull TextView itemMineFragmentRightTv,
            @NonNull ImageView itemMineFragmentUpdate, @NonNull TextView itemMinefragmentText,
            @NonNull TextView subTitleTv) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.itemMineFragmentRightImg = itemMineFragmentRightImg;
        this.itemMineFragmentRightTv = itemMineFragmentRightTv;
        this.itemMineFragmentUpdate = itemMineFragmentUpdate;
        this.itemMinefragmentText = itemMinefragmentText;
        this.subTitleTv = subTitleTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMineFragmentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The parameter is annotated non-null but is still checked, because the inflated content
        // has nowhere else to go; a null parent fails here with the message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null parent attaches the layout's views to that
        // parent, so there is no separate addView step.
        inflater.inflate(R.layout.item_mine_fragment, parent);
        // Binding against the parent rather than a separate root works because the layout's
        // top-level views become the parent's children. If the parent already holds views with
        // these ids, findViewById may return those instead.
        return bind(parent);
    }

    @NonNull
    public static ItemMineFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so a break leaves it naming the first view not found.
        // The checks run bottomLine, right image, right text, update icon, text, then subtitle.
        missingId: {
            id = R.id.bottomLine;
            View bottomLine = rootView.findViewById(id);
            if (bottomLine == null) {
                break missingId;
            }
            id = R.id.item_mine_fragment_rightImg;
            ImageView itemMineFragmentRightImg = rootView.findViewById(id);
            if (itemMineFragmentRightImg == null) {
                break missingId;
            }
            id = R.id.item_mine_fragment_rightTv;
            TextView itemMineFragmentRightTv = rootView.findViewById(id);
            if (itemMineFragmentRightTv == null) {
                break missingId;
            }
            id = R.id.item_mine_fragment_update;
            ImageView itemMineFragmentUpdate = rootView.findViewById(id);
            if (itemMineFragmentUpdate == null) {
                break missingId;
            }
            id = R.id.item_minefragment_text;
            TextView itemMinefragmentText = rootView.findViewById(id);
            if (itemMinefragmentText == null) {
                break missingId;
            }
            id = R.id.sub_title_tv;
            TextView subTitleTv = rootView.findViewById(id);
            if (subTitleTv == null) {
                break missingId;
            }
            return new ItemMineFragmentBinding(rootView, bottomLine, itemMineFragmentRightImg, itemMineFragmentRightTv,
                    itemMineFragmentUpdate, itemMinefragmentText, subTitleTv);
        }
        // Only a break reaches this line; the missing id is converted to its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
