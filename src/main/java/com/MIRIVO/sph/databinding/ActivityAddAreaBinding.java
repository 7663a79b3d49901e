/*
 * Binds the activity_add_area layout to typed fields: a RecyclerView and a TextView under a
 * LinearLayout root. Both inflate overloads end in bind, which finds each view by id and then
 * either builds the binding or throws naming the first absent id, so an instance always holds
 * non-null views.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elravia.sp.R;

public final class ActivityAddAreaBinding implements ViewBinding {
  @NonNull
  public final RecyclerView activityAddAreaListView;

  @NonNull
  public final TextView itemTextChooseAddrTv;

  @NonNull
  private final LinearLayout rootView;

  private ActivityAddAreaBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView activityAddAreaListView,
      @NonNull TextView itemTextChooseAddrTv) {
    this.rootView = rootView;
    this.activityAddAreaListView = activityAddAreaListView;
    this.itemTextChooseAddrTv = itemTextChooseAddrTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached, and parent is passed only so its layout params apply.
    // Attaching is done below instead, so a null parent is fine unless attachToParent is true, in
    // which case addView throws.
    View root = inflater.inflate(R.layout.activity_add_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAreaBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.activity_add_areaListView;
      RecyclerView activityAddAreaListView = rootView.findViewById(id);
      if (activityAddAreaListView == null) {
        break missingId;
      }

      id = R.id.item_text_choose_addr_tv;
      TextView itemTextChooseAddrTv = rootView.findViewById(id);
      if (itemTextChooseAddrTv == null) {
        break missingId;
      }

      // Reached only if both lookups succeeded; the cast throws ClassCastException when the root
      // is not a LinearLayout.
      return new ActivityAddAreaBinding((LinearLayout) rootView, activityAddAreaListView,
          itemTextChooseAddrTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
