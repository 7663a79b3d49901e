/*
 * Binds the filter_cate_left_item_tv layout, a FrameLayout root with a TextView and a plain View
 * named selectView, to a holder with one field per view. inflate builds the view tree and passes
 * its root to bind. bind resolves both children by id before it builds the holder, and throws if
 * either one is absent.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elravia.sp.R;

public final class FilterCateLeftItemTvBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView filterCateLeftItemTvTv;

  /**
   * selectView is typed as a plain View, so any view class at that id satisfies the lookup; only a
   * null result fails.
   */
  @NonNull
  public final View selectView;

  private FilterCateLeftItemTvBinding(@NonNull FrameLayout rootView,
      @NonNull TextView filterCateLeftItemTvTv, @NonNull View selectView) {
    this.rootView = rootView;
    this.filterCateLeftItemTvTv = filterCateLeftItemTvTv;
    this.selectView = selectView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterCateLeftItemTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterCateLeftItemTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root; the parent is used only to
    // build layout parameters.
    View root = inflater.inflate(R.layout.filter_cate_left_item_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterCateLeftItemTvBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.filter_cate_left_item_tv_tv;
      TextView filterCateLeftItemTvTv = rootView.findViewById(id);
      if (filterCateLeftItemTvTv == null) {
        break missingId;
      }

      id = R.id.select_view;
      View selectView = rootView.findViewById(id);
      if (selectView == null) {
        break missingId;
      }

      // This is reached only when both lookups returned non-null, and the cast requires the root
      // of the bound view to be a FrameLayout.
      return new FilterCateLeftItemTvBinding((FrameLayout) rootView, filterCateLeftItemTvTv,
          selectView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
