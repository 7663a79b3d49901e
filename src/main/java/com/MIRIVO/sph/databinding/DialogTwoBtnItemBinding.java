/*
 * Gives typed access to the views of the dialog_two_btn_item layout: a LinearLayout root, a close
 * ImageButton and three TextViews, two of which are named as buttons. inflate builds the tree and
 * calls bind. bind finds each child by id and only then constructs the binding. A missing child
 * makes bind throw with that child's resource name, so no instance is ever built with a null
 * field.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravia.sp.R;

import androidx.viewbinding.ViewBinding;

public final class DialogTwoBtnItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView rather than a Button, so bind accepts whatever view carries this id as
   * long as it is a TextView or a subclass.
   */
  @NonNull
  public final TextView dialogTwoBtnItemBottomBtn;

  @NonNull
  public final ImageButton dialogTwoBtnItemCloseBtn;

  @NonNull
  public final TextView dialogTwoBtnItemTitleTv;

  @NonNull
  public final TextView dialogTwoBtnItemTopBtn;

  private DialogTwoBtnItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogTwoBtnItemBottomBtn, @NonNull ImageButton dialogTwoBtnItemCloseBtn,
      @NonNull TextView dialogTwoBtnItemTitleTv, @NonNull TextView dialogTwoBtnItemTopBtn) {
    this.rootView = rootView;
    this.dialogTwoBtnItemBottomBtn = dialogTwoBtnItemBottomBtn;
    this.dialogTwoBtnItemCloseBtn = dialogTwoBtnItemCloseBtn;
    this.dialogTwoBtnItemTitleTv = dialogTwoBtnItemTitleTv;
    this.dialogTwoBtnItemTopBtn = dialogTwoBtnItemTopBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTwoBtnItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwoBtnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, since attach is false here; when
    // attachToParent is true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_two_btn_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwoBtnItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The bottom button is checked first, then close, title and top, so a layout missing both
      // the title and the top button reports the title id.
      id = R.id.dialog_two_btn_item_bottom_btn;
      TextView dialogTwoBtnItemBottomBtn = rootView.findViewById(id);
      if (dialogTwoBtnItemBottomBtn == null) {
        break missingId;
      }

      id = R.id.dialog_two_btn_item_closeBtn;
      ImageButton dialogTwoBtnItemCloseBtn = rootView.findViewById(id);
      if (dialogTwoBtnItemCloseBtn == null) {
        break missingId;
      }

      id = R.id.dialog_two_btn_item_titleTv;
      TextView dialogTwoBtnItemTitleTv = rootView.findViewById(id);
      if (dialogTwoBtnItemTitleTv == null) {
        break missingId;
      }

      id = R.id.dialog_two_btn_item_top_btn;
      TextView dialogTwoBtnItemTopBtn = rootView.findViewById(id);
      if (dialogTwoBtnItemTopBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogTwoBtnItemBinding((LinearLayout) rootView, dialogTwoBtnItemBottomBtn,
          dialogTwoBtnItemCloseBtn, dialogTwoBtnItemTitleTv, dialogTwoBtnItemTopBtn);
    }
    // id holds the first id whose lookup returned null, and getResourceName turns it into the
    // readable name placed after the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
