/*
 * Binds the activity_fragment_send_goods layout, rooted at a RelativeLayout, to three required
 * children: a FrameLayout, a FinishView and a TextView. Both inflate overloads end in bind. bind
 * looks the children up by id in that order and stops at the first missing one, throwing a
 * NullPointerException that names it. Only a fully resolved set of views reaches the private
 * constructor.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elravia.sp.R;
import com.mitevia.xsview.FinishView;

public final class ActivityFragmentSendGoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id anywhere under rootView. A view with this id but of another class throws
   * ClassCastException during bind.
   */
  @NonNull
  public final FrameLayout flActivityFragmentRoot;

  /**
   * Typed as FinishView, so the layout entry fv_activity_fragment_finish must be that class or a
   * subclass.
   */
  @NonNull
  public final FinishView fvActivityFragmentFinish;

  @NonNull
  public final TextView tvTopTip;

  private ActivityFragmentSendGoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flActivityFragmentRoot,
      @NonNull FinishView fvActivityFragmentFinish, @NonNull TextView tvTopTip) {
    this.rootView = rootView;
    this.flActivityFragmentRoot = flActivityFragmentRoot;
    this.fvActivityFragmentFinish = fvActivityFragmentFinish;
    this.tvTopTip = tvTopTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentSendGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentSendGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false gives the root layout params from that parent. The
    // optional addView below does the actual attaching.
    View root = inflater.inflate(R.layout.activity_fragment_send_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentSendGoodsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, which reports the last looked-up id.
    int id;
    missingId: {
      id = R.id.fl_activity_fragment_root;
      FrameLayout flActivityFragmentRoot = rootView.findViewById(id);
      if (flActivityFragmentRoot == null) {
        break missingId;
      }

      id = R.id.fv_activity_fragment_finish;
      FinishView fvActivityFragmentFinish = rootView.findViewById(id);
      if (fvActivityFragmentFinish == null) {
        break missingId;
      }

      // Checked last. If fl_activity_fragment_root and fv_activity_fragment_finish are found but
      // tvTopTip is absent, id holds R.id.tvTopTip at the break, and that name appears in the
      // error.
      id = R.id.tvTopTip;
      TextView tvTopTip = rootView.findViewById(id);
      if (tvTopTip == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all three lookups succeed.
      return new ActivityFragmentSendGoodsBinding((RelativeLayout) rootView,
          flActivityFragmentRoot, fvActivityFragmentFinish, tvTopTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
