/*
 * Binds the activity_choose_type layout, a LinearLayout root holding one ListView, through the
 * same inflate-then-bind path. bind finds the list by id and then either returns a binding or
 * throws naming the missing id.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elravia.sp.R;

public final class ActivityChooseTypeBinding implements ViewBinding {
  @NonNull
  public final ListView activityChooseTypeLv;

  @NonNull
  private final LinearLayout rootView;

  private ActivityChooseTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ListView activityChooseTypeLv) {
    this.rootView = rootView;
    this.activityChooseTypeLv = activityChooseTypeLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // In this form the root is inflated detached, with no parent and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below rather than by the inflater, so passing true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_choose_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseTypeBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.activity_choose_typeLv;
      ListView activityChooseTypeLv = rootView.findViewById(id);
      if (activityChooseTypeLv == null) {
        break missingId;
      }

      // The cast makes bind reject, with ClassCastException, any root that is not a LinearLayout.
      return new ActivityChooseTypeBinding((LinearLayout) rootView, activityChooseTypeLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
