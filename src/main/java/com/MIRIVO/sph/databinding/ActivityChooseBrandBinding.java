/*
 * Binds the activity_choose_brand layout under a LinearLayout root: a container FrameLayout, a
 * ListView, a SideBar, a TableRow and an included top bar. Both inflate overloads call bind, which
 * resolves the ids in order and throws naming the first one it cannot find. The top bar differs
 * from the other fields. Its field holds a nested TopBarBinding built from the found view rather
 * than the view itself, so its child views are reached through that object.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.MIRIVO.sph.widget.SideBar;
import com.elravia.sp.R;

public final class ActivityChooseBrandBinding implements ViewBinding {
  @NonNull
  public final FrameLayout activityChooseBrandContainerLayout;

  @NonNull
  public final ListView activityChooseBrandLv;

  @NonNull
  public final SideBar activityChooseBrandSideBar;

  /**
   * This is a nested binding, not a View; the included bar's children are reached through its
   * fields.
   */
  @NonNull
  public final TopBarBinding activityChooseBrandTop2Layout;

  @NonNull
  public final TableRow activityChooseBrandTopLayout;

  @NonNull
  private final LinearLayout rootView;

  private ActivityChooseBrandBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout activityChooseBrandContainerLayout,
      @NonNull ListView activityChooseBrandLv, @NonNull SideBar activityChooseBrandSideBar,
      @NonNull TopBarBinding activityChooseBrandTop2Layout,
      @NonNull TableRow activityChooseBrandTopLayout) {
    this.rootView = rootView;
    this.activityChooseBrandContainerLayout = activityChooseBrandContainerLayout;
    this.activityChooseBrandLv = activityChooseBrandLv;
    this.activityChooseBrandSideBar = activityChooseBrandSideBar;
    this.activityChooseBrandTop2Layout = activityChooseBrandTop2Layout;
    this.activityChooseBrandTopLayout = activityChooseBrandTopLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params; when attachToParent is true,
    // parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.activity_choose_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseBrandBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.activity_choose_brand_containerLayout;
      FrameLayout activityChooseBrandContainerLayout = rootView.findViewById(id);
      if (activityChooseBrandContainerLayout == null) {
        break missingId;
      }

      id = R.id.activity_choose_brandLv;
      ListView activityChooseBrandLv = rootView.findViewById(id);
      if (activityChooseBrandLv == null) {
        break missingId;
      }

      id = R.id.activity_choose_brand_sideBar;
      SideBar activityChooseBrandSideBar = rootView.findViewById(id);
      if (activityChooseBrandSideBar == null) {
        break missingId;
      }

      id = R.id.activity_choose_brand_top2Layout;
      // Looked up as a plain View because only its presence is checked here; it is then handed to
      // TopBarBinding.bind.
      View activityChooseBrandTop2Layout = rootView.findViewById(id);
      if (activityChooseBrandTop2Layout == null) {
        break missingId;
      }
      // Built before the topLayout lookup, so TopBarBinding.bind runs on the included view even if
      // topLayout later turns out to be missing.
      TopBarBinding binding_activityChooseBrandTop2Layout = TopBarBinding.bind(activityChooseBrandTop2Layout);

      id = R.id.activity_choose_brand_topLayout;
      TableRow activityChooseBrandTopLayout = rootView.findViewById(id);
      if (activityChooseBrandTopLayout == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ActivityChooseBrandBinding((LinearLayout) rootView,
          activityChooseBrandContainerLayout, activityChooseBrandLv, activityChooseBrandSideBar,
          binding_activityChooseBrandTop2Layout, activityChooseBrandTopLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
