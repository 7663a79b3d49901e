/*
 * Binds the fragment_web layout: a RelativeLayout root holding a ProgressBar, a
 * PullToRefreshWebView and a StatusLayout. inflate builds the layout detached and optionally adds
 * it to a parent, then hands the root to bind, which resolves the three ids in order and either
 * builds the binding or throws NullPointerException with the resource name of the first missing
 * id.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.MIRIVO.sph.widget.StatusLayout;
import com.elravia.sp.R;
import com.garrolia.basekit.widget.pulltorefresh.PullToRefreshWebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FragmentWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PullToRefreshWebView ptrWeb;

  @NonNull
  public final StatusLayout statusLayout;

  private FragmentWebBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull PullToRefreshWebView ptrWeb, @NonNull StatusLayout statusLayout) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.ptrWeb = ptrWeb;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of attachToParent; the parent only supplies layout
    // parameters, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below, with its id in `id`.
    int id;
    // Order is progressBar, ptr_web, statusLayout; if the progress bar is absent the message names
    // it even when the others are missing too.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ptr_web;
      PullToRefreshWebView ptrWeb = rootView.findViewById(id);
      if (ptrWeb == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      StatusLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException even
      // though all three children were found.
      return new FragmentWebBinding((RelativeLayout) rootView, progressBar, ptrWeb, statusLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
