/*
 * Wraps the edit_profile_activity layout, a LinearLayout root holding four SettingItemView rows:
 * avatarItem, nickNameItem, userIdItem and userPhoneItem. inflate builds the view tree, and bind
 * collects the rows by id. bind throws if any row is missing, so a holder it returns has no null
 * field.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.MIRIVO.sph.business.user.mine.widget.SettingItemView;
import com.elravia.sp.R;

public final class EditProfileActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingItemView avatarItem;

  @NonNull
  public final SettingItemView nickNameItem;

  @NonNull
  public final SettingItemView userIdItem;

  @NonNull
  public final SettingItemView userPhoneItem;

  private EditProfileActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SettingItemView avatarItem, @NonNull SettingItemView nickNameItem,
      @NonNull SettingItemView userIdItem, @NonNull SettingItemView userPhoneItem) {
    this.rootView = rootView;
    this.avatarItem = avatarItem;
    this.nickNameItem = nickNameItem;
    this.userIdItem = userIdItem;
    this.userPhoneItem = userPhoneItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but not attaching returns the layout's own root instead of the parent;
    // bind and getRoot both expect that root.
    View root = inflater.inflate(R.layout.edit_profile_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditProfileActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The four lookups run in declaration order. If the layout lacks nickNameItem, the break
    // leaves id set to R.id.nickNameItem, and the exception names that id even when userIdItem is
    // also missing.
    missingId: {
      id = R.id.avatarItem;
      SettingItemView avatarItem = rootView.findViewById(id);
      if (avatarItem == null) {
        break missingId;
      }

      id = R.id.nickNameItem;
      SettingItemView nickNameItem = rootView.findViewById(id);
      if (nickNameItem == null) {
        break missingId;
      }

      id = R.id.userIdItem;
      SettingItemView userIdItem = rootView.findViewById(id);
      if (userIdItem == null) {
        break missingId;
      }

      id = R.id.userPhoneItem;
      SettingItemView userPhoneItem = rootView.findViewById(id);
      if (userPhoneItem == null) {
        break missingId;
      }

      // The cast assumes the root of the bound view is a LinearLayout; a different root type fails
      // with ClassCastException after all four rows were found.
      return new EditProfileActivityBinding((LinearLayout) rootView, avatarItem, nickNameItem,
          userIdItem, userPhoneItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
