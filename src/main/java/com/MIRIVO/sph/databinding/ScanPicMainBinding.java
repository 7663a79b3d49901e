/*
 * Binds the scan_pic_main layout, whose FrameLayout root holds one HackyViewPager reached through
 * scanPicMainVp. inflate creates the hierarchy and defers to bind, which checks the single ID
 * before the private constructor runs.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.MIRIVO.sph.widget.HackyViewPager;
import com.elravia.sp.R;

/**
 * A view binding class for the {@code scan_pic_main.xml} layout file.
 */
public final class ScanPicMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HackyViewPager scanPicMainVp;

  private ScanPicMainBinding(@NonNull FrameLayout rootView,
      @NonNull HackyViewPager scanPicMainVp) {
    this.rootView = rootView;
    this.scanPicMainVp = scanPicMainVp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanPicMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanPicMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached here even when parent is given; attachToParent alone decides, and
    // the addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.scan_pic_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanPicMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one view, the ID set here is the only value the error path can report.
      id = R.id.scan_pic_main_vp;
      HackyViewPager scanPicMainVp = rootView.findViewById(id);
      if (scanPicMainVp == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or the cast throws ClassCastException.
      return new ScanPicMainBinding((FrameLayout) rootView, scanPicMainVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
