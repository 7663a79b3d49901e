/*
 * Gives typed access to the dowload_notify layout: a LinearLayout root and one ProgressBar child.
 * inflate builds the tree and bind looks up the bar by id. bind returns a binding only if the bar
 * is found and otherwise throws with its resource name.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravia.sp.R;

import androidx.viewbinding.ViewBinding;

public final class DowloadNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar dowloadNotifyProbar;

  private DowloadNotifyBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar dowloadNotifyProbar) {
    this.rootView = rootView;
    this.dowloadNotifyProbar = dowloadNotifyProbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DowloadNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DowloadNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent only supplies layout params; addView below attaches the root
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dowload_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DowloadNotifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Only one child is required here, so if bind throws, the message always names
      // dowload_notify_probar.
      id = R.id.dowload_notify_probar;
      ProgressBar dowloadNotifyProbar = rootView.findViewById(id);
      if (dowloadNotifyProbar == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout for this cast to succeed.
      return new DowloadNotifyBinding((LinearLayout) rootView, dowloadNotifyProbar);
    }
    // Reached only when the progress bar lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
