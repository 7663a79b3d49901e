/*
 * Binds the select_merchant_activity layout: a LinearLayout root and the FrameLayout fragmentRoot
 * inside it. inflate produces the hierarchy and calls bind, and bind resolves fragmentRoot or
 * fails with a NullPointerException naming the ID.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elravia.sp.R;

/**
 * A view binding class for the {@code select_merchant_activity.xml} layout file.
 */
public final class SelectMerchantActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null in every instance, since bind returns only after finding it.
   */
  @NonNull
  public final FrameLayout fragmentRoot;

  private SelectMerchantActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentRoot) {
    this.rootView = rootView;
    this.fragmentRoot = fragmentRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectMerchantActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectMerchantActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_merchant_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectMerchantActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragmentRoot;
      FrameLayout fragmentRoot = rootView.findViewById(id);
      if (fragmentRoot == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; otherwise it throws ClassCastException.
      return new SelectMerchantActivityBinding((LinearLayout) rootView, fragmentRoot);
    }
    // Reached only by break, when id still holds R.id.fragmentRoot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
