/*
 * Holds typed references to the views of the add-new-address layout, whose root must be a
 * LinearLayout. Inflation goes through inflate into bind. bind looks up nine required views in
 * field order and either builds the binding, whose fields are all final, or throws a
 * NullPointerException naming the first missing id. Field types must match the layout: the second
 * input is the custom SphEditText rather than a plain EditText, and the third item is only a
 * TextView.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.MIRIVO.sph.widget.SphEditText;
import com.elravia.sp.R;

public final class AddNewAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText addNewAddressItem1Right;

  /**
   * Found as SphEditText; a plain EditText under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final SphEditText addNewAddressItem2Right;

  /**
   * Typed as TextView, unlike items 1, 2 and 4, so it offers only TextView methods without a cast.
   */
  @NonNull
  public final TextView addNewAddressItem3Right;

  @NonNull
  public final EditText addNewAddressItem4Right;

  @NonNull
  public final ImageButton addNewAddressLocalBtn;

  @NonNull
  public final TextView addNewAddressPhoneHintTv;

  @NonNull
  public final Button addNewAddressSaveBtn;

  @NonNull
  public final FrameLayout flSwitch;

  @NonNull
  public final ImageView ivSwitchDefault;

  /**
   * Private. Argument order must follow bind's call, because the two EditText and the two TextView
   * parameters could be swapped with no compile error.
   */
  private AddNewAddressBinding(@NonNull LinearLayout rootView,
      @NonNull EditText addNewAddressItem1Right, @NonNull SphEditText addNewAddressItem2Right,
      @NonNull TextView addNewAddressItem3Right, @NonNull EditText addNewAddressItem4Right,
      @NonNull ImageButton addNewAddressLocalBtn, @NonNull TextView addNewAddressPhoneHintTv,
      @NonNull Button addNewAddressSaveBtn, @NonNull FrameLayout flSwitch,
      @NonNull ImageView ivSwitchDefault) {
    this.rootView = rootView;
    this.addNewAddressItem1Right = addNewAddressItem1Right;
    this.addNewAddressItem2Right = addNewAddressItem2Right;
    this.addNewAddressItem3Right = addNewAddressItem3Right;
    this.addNewAddressItem4Right = addNewAddressItem4Right;
    this.addNewAddressLocalBtn = addNewAddressLocalBtn;
    this.addNewAddressPhoneHintTv = addNewAddressPhoneHintTv;
    this.addNewAddressSaveBtn = addNewAddressSaveBtn;
    this.flSwitch = flSwitch;
    this.ivSwitchDefault = ivSwitchDefault;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddNewAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddNewAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's root rather than the parent; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.add_new_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so the nine views may sit at any depth
   * under the root.
   */
  @NonNull
  public static AddNewAddressBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.add_new_address_item1_right;
      EditText addNewAddressItem1Right = rootView.findViewById(id);
      if (addNewAddressItem1Right == null) {
        break missingId;
      }

      id = R.id.add_new_address_item2_right;
      // The cast to SphEditText happens at this assignment through findViewById's generic type, so
      // a wrong type throws rather than causing a break.
      SphEditText addNewAddressItem2Right = rootView.findViewById(id);
      if (addNewAddressItem2Right == null) {
        break missingId;
      }

      id = R.id.add_new_address_item3_right;
      TextView addNewAddressItem3Right = rootView.findViewById(id);
      if (addNewAddressItem3Right == null) {
        break missingId;
      }

      id = R.id.add_new_address_item4_right;
      EditText addNewAddressItem4Right = rootView.findViewById(id);
      if (addNewAddressItem4Right == null) {
        break missingId;
      }

      id = R.id.add_new_address_localBtn;
      ImageButton addNewAddressLocalBtn = rootView.findViewById(id);
      if (addNewAddressLocalBtn == null) {
        break missingId;
      }

      id = R.id.add_new_address_phoneHintTv;
      TextView addNewAddressPhoneHintTv = rootView.findViewById(id);
      if (addNewAddressPhoneHintTv == null) {
        break missingId;
      }

      id = R.id.add_new_address_saveBtn;
      Button addNewAddressSaveBtn = rootView.findViewById(id);
      if (addNewAddressSaveBtn == null) {
        break missingId;
      }

      id = R.id.fl_switch;
      FrameLayout flSwitch = rootView.findViewById(id);
      if (flSwitch == null) {
        break missingId;
      }

      id = R.id.iv_switch_default;
      ImageView ivSwitchDefault = rootView.findViewById(id);
      if (ivSwitchDefault == null) {
        break missingId;
      }

      // The cast is deferred until all nine views are found; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new AddNewAddressBinding((LinearLayout) rootView, addNewAddressItem1Right,
          addNewAddressItem2Right, addNewAddressItem3Right, addNewAddressItem4Right,
          addNewAddressLocalBtn, addNewAddressPhoneHintTv, addNewAddressSaveBtn, flSwitch,
          ivSwitchDefault);
    }
    // For example, if fl_switch is absent, the seven lookups before it succeed, the message names
    // fl_switch, and iv_switch_default is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
