/*
 * Binds the activity_device_info layout, whose root is a ScrollView, to its single required child
 * deviceInfoLayout. inflate builds the tree and passes it to bind. bind finds the child by id and
 * either builds the binding or throws a NullPointerException naming the id.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elravia.sp.R;

public final class ActivityDeviceInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Non-null once built, because bind is the only caller of the private constructor and it rejects
   * a missing view.
   */
  @NonNull
  public final LinearLayout deviceInfoLayout;

  private ActivityDeviceInfoBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout deviceInfoLayout) {
    this.rootView = rootView;
    this.deviceInfoLayout = deviceInfoLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. addView below attaches the root when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, which reports the last looked-up id.
    int id;
    missingId: {
      id = R.id.deviceInfoLayout;
      LinearLayout deviceInfoLayout = rootView.findViewById(id);
      if (deviceInfoLayout == null) {
        break missingId;
      }

      // The ScrollView cast runs only after the lookup succeeds, so a root of another class fails
      // with ClassCastException.
      return new ActivityDeviceInfoBinding((ScrollView) rootView, deviceInfoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
