/*
 * Gives typed access to the views of the dialog_hint_release1 layout: a close ImageButton, an
 * ImageView, a title TextView and six numbered TextViews under a RelativeLayout root. Both inflate
 * overloads inflate the layout and hand its root to bind. bind looks up each child by ID in a
 * fixed order and builds the instance only when every lookup succeeds; otherwise it throws, naming
 * the first ID it could not find. An instance holds no state beyond these view references.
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

/**
 * Instances are created only through bind, so every public field is non-null once an instance is
 * returned.
 */
public final class DialogHintRelease1Binding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot. bind casts it to RelativeLayout only after
     * all lookups succeed, so a root of another type fails with ClassCastException at that point.
     */
    private final RelativeLayout rootView;
    public final ImageButton dialogHintReleaseCloseBtn;
    public final ImageView dialogHintReleaseIv;
    public final TextView dialogHintReleaseTitleTv;
    public final TextView dialogHintReleaseTv1;
    public final TextView dialogHintReleaseTv2;
    public final TextView dialogHintReleaseTv3;
    public final TextView dialogHintReleaseTv4;
    public final TextView dialogHintReleaseTv5;
    public final TextView dialogHintReleaseTv6;

    private DialogHintRelease1Binding(RelativeLayout rootView, ImageButton dialogHintReleaseCloseBtn, ImageView dialogHintReleaseIv, TextView dialogHintReleaseTitleTv, TextView dialogHintReleaseTv1, TextView dialogHintReleaseTv2, TextView dialogHintReleaseTv3, TextView dialogHintReleaseTv4, TextView dialogHintReleaseTv5, TextView dialogHintReleaseTv6) {
        this.rootView = rootView;
        this.dialogHintReleaseCloseBtn = dialogHintReleaseCloseBtn;
        this.dialogHintReleaseIv = dialogHintReleaseIv;
        this.dialogHintReleaseTitleTv = dialogHintReleaseTitleTv;
        this.dialogHintReleaseTv1 = dialogHintReleaseTv1;
        this.dialogHintReleaseTv2 = dialogHintReleaseTv2;
        this.dialogHintReleaseTv3 = dialogHintReleaseTv3;
        this.dialogHintReleaseTv4 = dialogHintReleaseTv4;
        this.dialogHintReleaseTv5 = dialogHintReleaseTv5;
        this.dialogHintReleaseTv6 = dialogHintReleaseTv6;
    }

    /**
     * Implements ViewBinding.getRoot with the narrower RelativeLayout return type, which Java
     * allows as a covariant override.
     */
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a parent
     * and the caller must add it to a view hierarchy itself.
     */
    public static DialogHintRelease1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    public static DialogHintRelease1Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root rather than parent, while
        // parent can still supply layout params. Attaching by hand below ensures that bind always
        // receives the layout root.
        View root = inflater.inflate(R.layout.dialog_hint_release1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogHintRelease1Binding bind(View rootView) {
        // id always holds the ID being checked, so the exception below names the first missing
        // view. For example, if the close button is found but dialog_hint_release_iv is not, id
        // stays at that ID and the message reports it.
        int id = R.id.dialog_hint_release_closeBtn;
        ImageButton dialogHintReleaseCloseBtn = (ImageButton) rootView.findViewById(R.id.dialog_hint_release_closeBtn);
        if (dialogHintReleaseCloseBtn != null) {
            id = R.id.dialog_hint_release_iv;
            ImageView dialogHintReleaseIv = (ImageView) rootView.findViewById(R.id.dialog_hint_release_iv);
            if (dialogHintReleaseIv != null) {
                id = R.id.dialog_hint_release_titleTv;
                TextView dialogHintReleaseTitleTv = (TextView) rootView.findViewById(R.id.dialog_hint_release_titleTv);
                if (dialogHintReleaseTitleTv != null) {
                    id = R.id.dialog_hint_release_tv1;
                    TextView dialogHintReleaseTv1 = (TextView) rootView.findViewById(R.id.dialog_hint_release_tv1);
                    if (dialogHintReleaseTv1 != null) {
                        id = R.id.dialog_hint_release_tv2;
                        TextView dialogHintReleaseTv2 = (TextView) rootView.findViewById(R.id.dialog_hint_release_tv2);
                        if (dialogHintReleaseTv2 != null) {
                            id = R.id.dialog_hint_release_tv3;
                            TextView dialogHintReleaseTv3 = (TextView) rootView.findViewById(R.id.dialog_hint_release_tv3);
                            if (dialogHintReleaseTv3 != null) {
                                id = R.id.dialog_hint_release_tv4;
                                TextView dialogHintReleaseTv4 = (TextView) rootView.findViewById(R.id.dialog_hint_release_tv4);
                                if (dialogHintReleaseTv4 != null) {
                                    id = R.id.dialog_hint_release_tv5;
                                    TextView dialogHintReleaseTv5 = (TextView) rootView.findViewById(R.id.dialog_hint_release_tv5);
                                    if (dialogHintReleaseTv5 != null) {
                                        id = R.id.dialog_hint_release_tv6;
                                        TextView dialogHintReleaseTv6 = (TextView) rootView.findViewById(R.id.dialog_hint_release_tv6);
                                        if (dialogHintReleaseTv6 != null) {
                                            return new DialogHintRelease1Binding((RelativeLayout) rootView, dialogHintReleaseCloseBtn, dialogHintReleaseIv, dialogHintReleaseTitleTv, dialogHintReleaseTv1, dialogHintReleaseTv2, dialogHintReleaseTv3, dialogHintReleaseTv4, dialogHintReleaseTv5, dialogHintReleaseTv6);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns the int ID into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
