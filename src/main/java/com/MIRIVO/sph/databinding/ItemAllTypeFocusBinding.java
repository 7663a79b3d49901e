/*
 * Binds the item_all_type_focus layout, a LinearLayout root holding nine views: TextViews,
 * ImageViews, a nested LinearLayout, two plain Views and a MidBoldTextView. All nine are required;
 * bind fetches each by id in a fixed order, stops at the first null and throws
 * NullPointerException with that id's resource name, and otherwise passes the views to the private
 * constructor. Both inflate overloads inflate the layout without attaching, optionally add it to a
 * parent, then call bind, so every instance has passed the same checks.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elravia.sp.R;
import com.mitevia.xsview.MidBoldTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemAllTypeFocusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemAllTypeFocusBrandNameTv;

  @NonNull
  public final TextView itemAllTypeFocusBrandNameTv2;

  /**
   * A LinearLayout, not a Button; bind requires the view with this id to be a LinearLayout or
   * subclass.
   */
  @NonNull
  public final LinearLayout itemAllTypeFocusFocusBtn;

  @NonNull
  public final ImageView itemAllTypeFocusFocusIconIv;

  @NonNull
  public final TextView itemAllTypeFocusFocusStateTv;

  /**
   * Both this field and itemAllTypeFocusTopView are typed as View, so their ids match a view of
   * any class.
   */
  @NonNull
  public final View itemAllTypeFocusLine;

  @NonNull
  public final ImageView itemAllTypeFocusRightIv;

  /**
   * Typed as MidBoldTextView from an external widget library; a view of another type under this id
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final MidBoldTextView itemAllTypeFocusSortletterTv;

  @NonNull
  public final View itemAllTypeFocusTopView;

  /**
   * Private; parameters arrive in the same order as the lookups in bind and are stored without
   * further checks.
   */
  private ItemAllTypeFocusBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemAllTypeFocusBrandNameTv,
      @NonNull TextView itemAllTypeFocusBrandNameTv2,
      @NonNull LinearLayout itemAllTypeFocusFocusBtn,
      @NonNull ImageView itemAllTypeFocusFocusIconIv,
      @NonNull TextView itemAllTypeFocusFocusStateTv, @NonNull View itemAllTypeFocusLine,
      @NonNull ImageView itemAllTypeFocusRightIv,
      @NonNull MidBoldTextView itemAllTypeFocusSortletterTv, @NonNull View itemAllTypeFocusTopView) {
    this.rootView = rootView;
    this.itemAllTypeFocusBrandNameTv = itemAllTypeFocusBrandNameTv;
    this.itemAllTypeFocusBrandNameTv2 = itemAllTypeFocusBrandNameTv2;
    this.itemAllTypeFocusFocusBtn = itemAllTypeFocusFocusBtn;
    this.itemAllTypeFocusFocusIconIv = itemAllTypeFocusFocusIconIv;
    this.itemAllTypeFocusFocusStateTv = itemAllTypeFocusFocusStateTv;
    this.itemAllTypeFocusLine = itemAllTypeFocusLine;
    this.itemAllTypeFocusRightIv = itemAllTypeFocusRightIv;
    this.itemAllTypeFocusSortletterTv = itemAllTypeFocusSortletterTv;
    this.itemAllTypeFocusTopView = itemAllTypeFocusTopView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllTypeFocusBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root whose XML layout parameters
    // are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllTypeFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned View is the layout root because attachToRoot is false; with true the inflater
    // would return parent instead, and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.item_all_type_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllTypeFocusBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below, with its id in `id`.
    int id;
    missingId: {
      // If both brandNameTv2 and topView were missing, the exception would name
      // item_all_type_focus_brandNameTv2, the earlier of the two lookups.
      id = R.id.item_all_type_focus_brandNameTv;
      TextView itemAllTypeFocusBrandNameTv = rootView.findViewById(id);
      if (itemAllTypeFocusBrandNameTv == null) {
        break missingId;
      }

      id = R.id.item_all_type_focus_brandNameTv2;
      TextView itemAllTypeFocusBrandNameTv2 = rootView.findViewById(id);
      if (itemAllTypeFocusBrandNameTv2 == null) {
        break missingId;
      }

      id = R.id.item_all_type_focus_focusBtn;
      LinearLayout itemAllTypeFocusFocusBtn = rootView.findViewById(id);
      if (itemAllTypeFocusFocusBtn == null) {
        break missingId;
      }

      id = R.id.item_all_type_focus_focusIconIv;
      ImageView itemAllTypeFocusFocusIconIv = rootView.findViewById(id);
      if (itemAllTypeFocusFocusIconIv == null) {
        break missingId;
      }

      id = R.id.item_all_type_focus_focusStateTv;
      TextView itemAllTypeFocusFocusStateTv = rootView.findViewById(id);
      if (itemAllTypeFocusFocusStateTv == null) {
        break missingId;
      }

      id = R.id.item_all_type_focus_line;
      View itemAllTypeFocusLine = rootView.findViewById(id);
      if (itemAllTypeFocusLine == null) {
        break missingId;
      }

      id = R.id.item_all_type_focus_rightIv;
      ImageView itemAllTypeFocusRightIv = rootView.findViewById(id);
      if (itemAllTypeFocusRightIv == null) {
        break missingId;
      }

      id = R.id.item_all_type_focus_sortletterTv;
      MidBoldTextView itemAllTypeFocusSortletterTv = rootView.findViewById(id);
      if (itemAllTypeFocusSortletterTv == null) {
        break missingId;
      }

      id = R.id.item_all_type_focus_topView;
      View itemAllTypeFocusTopView = rootView.findViewById(id);
      if (itemAllTypeFocusTopView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; binding a different view fails with
      // ClassCastException after all nine lookups have succeeded.
      return new ItemAllTypeFocusBinding((LinearLayout) rootView, itemAllTypeFocusBrandNameTv,
          itemAllTypeFocusBrandNameTv2, itemAllTypeFocusFocusBtn, itemAllTypeFocusFocusIconIv,
          itemAllTypeFocusFocusStateTv, itemAllTypeFocusLine, itemAllTypeFocusRightIv,
          itemAllTypeFocusSortletterTv, itemAllTypeFocusTopView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
