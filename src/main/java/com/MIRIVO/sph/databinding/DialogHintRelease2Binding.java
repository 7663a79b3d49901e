/*
 * Gives typed access to the dialog_hint_release2 layout: a bottom ImageView, a close ImageButton
 * and a title TextView under a RelativeLayout root. inflate inflates the layout and passes its
 * root to bind. bind resolves the three children in that order and throws a NullPointerException
 * naming the first ID it cannot find.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elravia.sp.R;

import androidx.viewbinding.ViewBinding;

public final class DialogHintRelease2Binding implements ViewBinding {
    private final RelativeLayout rootView;
    public final ImageView dialogHintReleaseBottomIv;
    public final ImageButton dialogHintReleaseCloseBtn;
    public final TextView dialogHintReleaseTitleTv;

    private DialogHintRelease2Binding(RelativeLayout rootView, ImageView dialogHintReleaseBottomIv, ImageButton dialogHintReleaseCloseBtn, TextView dialogHintReleaseTitleTv) {
        this.rootView = rootView;
        this.dialogHintReleaseBottomIv = dialogHintReleaseBottomIv;
        this.dialogHintReleaseCloseBtn = dialogHintReleaseCloseBtn;
        this.dialogHintReleaseTitleTv = dialogHintReleaseTitleTv;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static DialogHintRelease2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * Inflates with attachToRoot false so the returned view is the layout root rather than parent,
     * then attaches it by hand. A true attachToParent needs a non-null parent.
     */
    public static DialogHintRelease2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_hint_release2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogHintRelease2Binding bind(View rootView) {
        // Views are checked in the order bottom image, close button, title. id is reassigned
        // before each lookup, so a failure reports the ID that was actually missing rather than
        // the first one in the list.
        int id = R.id.dialog_hint_release_bottomIv;
        ImageView dialogHintReleaseBottomIv = (ImageView) rootView.findViewById(R.id.dialog_hint_release_bottomIv);
        if (dialogHintReleaseBottomIv != null) {
            id = R.id.dialog_hint_release_closeBtn;
            ImageButton dialogHintReleaseCloseBtn = (ImageButton) rootView.findViewById(R.id.dialog_hint_release_closeBtn);
            if (dialogHintReleaseCloseBtn != null) {
                id = R.id.dialog_hint_release_titleTv;
                TextView dialogHintReleaseTitleTv = (TextView) rootView.findViewById(R.id.dialog_hint_release_titleTv);
                if (dialogHintReleaseTitleTv != null) {
                    // The cast to RelativeLayout runs only after all three views are found, so a
                    // wrong root type shows up as ClassCastException rather than as the
                    // missing-view error.
                    return new DialogHintRelease2Binding((RelativeLayout) rootView, dialogHintReleaseBottomIv, dialogHintReleaseCloseBtn, dialogHintReleaseTitleTv);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
