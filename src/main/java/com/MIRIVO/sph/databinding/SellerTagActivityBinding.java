/*
 * Binds the seller_tag_activity layout, a RelativeLayout root holding a MidBoldTextView and a
 * ConditionItemView. inflate builds the hierarchy, attaches it only when attachToParent is true,
 * and calls bind. bind resolves both IDs before constructing the binding, so neither field is ever
 * null in an instance.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.MIRIVO.sph.business.seller.release.publish.widget.ConditionItemView;
import com.elravia.sp.R;
import com.mitevia.xsview.MidBoldTextView;

/**
 * A view binding class for the {@code seller_tag_activity.xml} layout file.
 */
public final class SellerTagActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MidBoldTextView sureTv;

  /**
   * Found by R.id.tagsView and assigned as a ConditionItemView, so a view of another class under
   * that ID fails in bind.
   */
  @NonNull
  public final ConditionItemView tagsView;

  private SellerTagActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull MidBoldTextView sureTv, @NonNull ConditionItemView tagsView) {
    this.rootView = rootView;
    this.sureTv = sureTv;
    this.tagsView = tagsView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerTagActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerTagActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seller_tag_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerTagActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sureTv;
      MidBoldTextView sureTv = rootView.findViewById(id);
      if (sureTv == null) {
        break missingId;
      }

      id = R.id.tagsView;
      ConditionItemView tagsView = rootView.findViewById(id);
      if (tagsView == null) {
        break missingId;
      }

      // The cast needs rootView to be a RelativeLayout. sureTv is checked before tagsView, so when
      // both are missing, sureTv is the one reported.
      return new SellerTagActivityBinding((RelativeLayout) rootView, sureTv, tagsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
