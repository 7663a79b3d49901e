/*
 * Wraps the inflated soft keyboard layout so callers get typed references to its children instead
 * of repeated findViewById calls: a RelativeLayout root, ten digit buttons, a confirm button,
 * delete and hint containers, and two top content containers. Both inflate overloads build the
 * view tree and hand it to bind. bind resolves every child by id and either builds the binding or
 * throws a NullPointerException naming the first id it cannot find. Every reference is final and
 * set only by the private constructor, so a binding never changes after it is built.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elravia.sp.R;

public final class ViewSoftKeyboardViewBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout; bind casts the passed root to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llSoftKeyboardTopContentLayout;

  /**
   * The ten digit keys are separate fields, one per id soft_keyboard_btn_0 through
   * soft_keyboard_btn_9, so each key is wired on its own.
   */
  @NonNull
  public final Button softKeyboardBtn0;

  @NonNull
  public final Button softKeyboardBtn1;

  @NonNull
  public final Button softKeyboardBtn2;

  @NonNull
  public final Button softKeyboardBtn3;

  @NonNull
  public final Button softKeyboardBtn4;

  @NonNull
  public final Button softKeyboardBtn5;

  @NonNull
  public final Button softKeyboardBtn6;

  @NonNull
  public final Button softKeyboardBtn7;

  @NonNull
  public final Button softKeyboardBtn8;

  @NonNull
  public final Button softKeyboardBtn9;

  @NonNull
  public final Button softKeyboardBtnConfirm;

  /**
   * Delete and hint are typed as LinearLayout, not Button, matching the lookups in bind; if the
   * layout gives these ids another view type, the typed assignment in bind fails at runtime with a
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout softKeyboardBtnDelete;

  @NonNull
  public final LinearLayout softKeyboardBtnHint;

  @NonNull
  public final FrameLayout softKeyboardTopContentLayout;

  private ViewSoftKeyboardViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llSoftKeyboardTopContentLayout, @NonNull Button softKeyboardBtn0,
      @NonNull Button softKeyboardBtn1, @NonNull Button softKeyboardBtn2,
      @NonNull Button softKeyboardBtn3, @NonNull Button softKeyboardBtn4,
      @NonNull Button softKeyboardBtn5, @NonNull Button softKeyboardBtn6,
      @NonNull Button softKeyboardBtn7, @NonNull Button softKeyboardBtn8,
      @NonNull Button softKeyboardBtn9, @NonNull Button softKeyboardBtnConfirm,
      @NonNull LinearLayout softKeyboardBtnDelete, @NonNull LinearLayout softKeyboardBtnHint,
      @NonNull FrameLayout softKeyboardTopContentLayout) {
    this.rootView = rootView;
    this.llSoftKeyboardTopContentLayout = llSoftKeyboardTopContentLayout;
    this.softKeyboardBtn0 = softKeyboardBtn0;
    this.softKeyboardBtn1 = softKeyboardBtn1;
    this.softKeyboardBtn2 = softKeyboardBtn2;
    this.softKeyboardBtn3 = softKeyboardBtn3;
    this.softKeyboardBtn4 = softKeyboardBtn4;
    this.softKeyboardBtn5 = softKeyboardBtn5;
    this.softKeyboardBtn6 = softKeyboardBtn6;
    this.softKeyboardBtn7 = softKeyboardBtn7;
    this.softKeyboardBtn8 = softKeyboardBtn8;
    this.softKeyboardBtn9 = softKeyboardBtn9;
    this.softKeyboardBtnConfirm = softKeyboardBtnConfirm;
    this.softKeyboardBtnDelete = softKeyboardBtnDelete;
    this.softKeyboardBtnHint = softKeyboardBtnHint;
    this.softKeyboardTopContentLayout = softKeyboardTopContentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached; the caller must place getRoot() itself.
   */
  @NonNull
  public static ViewSoftKeyboardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or the addView call throws a
   * NullPointerException.
   */
  @NonNull
  public static ViewSoftKeyboardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the layout's own
    // RelativeLayout root, not the parent; bind needs that root. A non-null parent still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.view_soft_keyboard_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, provided it is a RelativeLayout whose tree contains
   * all fifteen child ids; findViewById checks the root and its descendants.
   */
  @NonNull
  public static ViewSoftKeyboardViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out past the return, leaving id set to the missing view's id;
    // control reaches the code after the block only on a miss. Lookups run in field order, so if
    // both soft_keyboard_btn_3 and soft_keyboard_btn_confirm are missing, the message names
    // soft_keyboard_btn_3.
    missingId: {
      id = R.id.ll_soft_keyboard_top_content_layout;
      LinearLayout llSoftKeyboardTopContentLayout = rootView.findViewById(id);
      if (llSoftKeyboardTopContentLayout == null) {
        break missingId;
      }

      id = R.id.soft_keyboard_btn_0;
      Button softKeyboardBtn0 = rootView.findViewById(id);
      if (softKeyboardBtn0 == null) {
        break missingId;
      }

      id = R.id.soft_keyboard_btn_1;
      Button softKeyboardBtn1 = rootView.findViewById(id);
      if (softKeyboardBtn1 == null) {
        break missingId;
      }

      id = R.id.soft_keyboard_btn_2;
      Button softKeyboardBtn2 = rootView.findViewById(id);
      if (softKeyboardBtn2 == null) {
        break missingId;
      }

      id = R.id.soft_keyboard_btn_3;
      Button softKeyboardBtn3 = rootView.findViewById(id);
      if (softKeyboardBtn3 == null) {
        break missingId;
      }

      id = R.id.soft_keyboard_btn_4;
      Button softKeyboardBtn4 = rootView.findViewById(id);
      if (softKeyboardBtn4 == null) {
        break missingId;
      }

      id = R.id.soft_keyboard_btn_5;
      Button softKeyboardBtn5 = rootView.findViewById(id);
      if (softKeyboardBtn5 == null) {
        break missingId;
      }

      id = R.id.soft_keyboard_btn_6;
      Button softKeyboardBtn6 = rootView.findViewById(id);
      if (softKeyboardBtn6 == null) {
        break missingId;
      }

      id = R.id.soft_keyboard_btn_7;
      Button softKeyboardBtn7 = rootView.findViewById(id);
      if (softKeyboardBtn7 == null) {
        break missingId;
      }

      id = R.id.soft_keyboard_btn_8;
      Button softKeyboardBtn8 = rootView.findViewById(id);
      if (softKeyboardBtn8 == null) {
        break missingId;
      }

      id = R.id.soft_keyboard_btn_9;
      Button softKeyboardBtn9 = rootView.findViewById(id);
      if (softKeyboardBtn9 == null) {
        break missingId;
      }

      id = R.id.soft_keyboard_btn_confirm;
      Button softKeyboardBtnConfirm = rootView.findViewById(id);
      if (softKeyboardBtnConfirm == null) {
        break missingId;
      }

      id = R.id.soft_keyboard_btn_delete;
      LinearLayout softKeyboardBtnDelete = rootView.findViewById(id);
      if (softKeyboardBtnDelete == null) {
        break missingId;
      }

      id = R.id.soft_keyboard_btn_hint;
      LinearLayout softKeyboardBtnHint = rootView.findViewById(id);
      if (softKeyboardBtnHint == null) {
        break missingId;
      }

      id = R.id.soft_keyboard_top_content_layout;
      FrameLayout softKeyboardTopContentLayout = rootView.findViewById(id);
      if (softKeyboardTopContentLayout == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a RelativeLayout, even when all
      // children were found.
      return new ViewSoftKeyboardViewBinding((RelativeLayout) rootView,
          llSoftKeyboardTopContentLayout, softKeyboardBtn0, softKeyboardBtn1, softKeyboardBtn2,
          softKeyboardBtn3, softKeyboardBtn4, softKeyboardBtn5, softKeyboardBtn6, softKeyboardBtn7,
          softKeyboardBtn8, softKeyboardBtn9, softKeyboardBtnConfirm, softKeyboardBtnDelete,
          softKeyboardBtnHint, softKeyboardTopContentLayout);
    }
    // getResourceName turns the int id back into its "package:id/name" form, so the message ends
    // with a readable name such as id/soft_keyboard_btn_confirm rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
