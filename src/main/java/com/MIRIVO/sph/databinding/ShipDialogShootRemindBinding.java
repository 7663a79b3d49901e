/*
 * Holds the views of the ship_dialog_shoot_remind layout: a RelativeLayout root plus an image, a
 * close button and a title text. Both inflate overloads build the tree and pass it to bind. bind
 * finds each child by ID in order and either returns a holder with every field set or throws,
 * naming the first ID it could not find.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elravia.sp.R;

public final class ShipDialogShootRemindBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView dialogHintReleaseBottomIv;

    @NonNull
    public final ImageButton dialogHintReleaseCloseBtn;

    @NonNull
    public final TextView dialogHintReleaseTitleTv;

    private ShipDialogShootRemindBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dialogHintReleaseBottomIv,
            @NonNull ImageButton dialogHintReleaseCloseBtn, @NonNull TextView dialogHintReleaseTitleTv) {
        this.rootView = rootView;
        this.dialogHintReleaseBottomIv = dialogHintReleaseBottomIv;
        this.dialogHintReleaseCloseBtn = dialogHintReleaseCloseBtn;
        this.dialogHintReleaseTitleTv = dialogHintReleaseTitleTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShipDialogShootRemindBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShipDialogShootRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns this layout's own root rather than
        // parent; attaching, when asked for, happens on the next lines.
        View root = inflater.inflate(R.layout.ship_dialog_shoot_remind, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShipDialogShootRemindBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the ID just
        // tried; the return inside runs only when all three views are found.
        missingId: {
            id = R.id.dialog_hint_release_bottomIv;
            ImageView dialogHintReleaseBottomIv = rootView.findViewById(id);
            if (dialogHintReleaseBottomIv == null) {
                break missingId;
            }

            id = R.id.dialog_hint_release_closeBtn;
            ImageButton dialogHintReleaseCloseBtn = rootView.findViewById(id);
            if (dialogHintReleaseCloseBtn == null) {
                break missingId;
            }

            id = R.id.dialog_hint_release_titleTv;
            TextView dialogHintReleaseTitleTv = rootView.findViewById(id);
            if (dialogHintReleaseTitleTv == null) {
                break missingId;
            }

            return new ShipDialogShootRemindBinding((RelativeLayout) rootView, dialogHintReleaseBottomIv,
                    dialogHintReleaseCloseBtn, dialogHintReleaseTitleTv);
        }
        // Maps that numeric ID to its resource name so the message says which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
