/*
 * Gives typed access to the seven child views of popup_brand_filter under a RelativeLayout root,
 * including a ListView and the project's own SideBar widget. The inflate overloads produce the
 * root view and route it through bind, the one place where lookups happen. bind checks each id in
 * declaration order and either returns a binding with every field filled or throws naming the
 * first missing id, so a caller never receives a binding with a null field.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.MIRIVO.sph.widget.SideBar;
import com.elravia.sp.R;

public final class PopupBrandFilterBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout llBtn;

  public final ListView lvBrand;

  /**
   * Typed as the project's SideBar class, so the view under sb_right must be of that class or the
   * assignment in bind throws a ClassCastException.
   */
  public final SideBar sbRight;

  public final TextView tvOk;

  public final TextView tvReset;

  public final View vBottomLine;

  public final View vMidLine;

  private PopupBrandFilterBinding(RelativeLayout rootView, LinearLayout llBtn, ListView lvBrand,
      SideBar sbRight, TextView tvOk, TextView tvReset, View vBottomLine, View vMidLine) {
    this.rootView = rootView;
    this.llBtn = llBtn;
    this.lvBrand = lvBrand;
    this.sbRight = sbRight;
    this.tvOk = tvOk;
    this.tvReset = tvReset;
    this.vBottomLine = vBottomLine;
    this.vMidLine = vMidLine;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static PopupBrandFilterBinding inflate(LayoutInflater inflater) {
    // Passes a null parent with no attachment, so inflation uses no container and the caller must
    // add the root itself.
    return inflate(inflater, null, false);
  }

  public static PopupBrandFilterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_brand_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopupBrandFilterBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_btn;
      LinearLayout llBtn = rootView.findViewById(R.id.ll_btn);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.lv_brand;
      ListView lvBrand = rootView.findViewById(R.id.lv_brand);
      if (lvBrand == null) {
        break missingId;
      }

      id = R.id.sb_right;
      SideBar sbRight = rootView.findViewById(R.id.sb_right);
      if (sbRight == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(R.id.tv_ok);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(R.id.tv_reset);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = rootView.findViewById(R.id.v_bottom_line);
      if (vBottomLine == null) {
        break missingId;
      }

      id = R.id.v_mid_line;
      View vMidLine = rootView.findViewById(R.id.v_mid_line);
      if (vMidLine == null) {
        break missingId;
      }

      return new PopupBrandFilterBinding((RelativeLayout) rootView, llBtn, lvBrand, sbRight, tvOk,
          tvReset, vBottomLine, vMidLine);
    }
    // Reached only through a break, when id holds the failing lookup: R.id.tv_ok, for example, if
    // ll_btn, lv_brand and sb_right were found but tv_ok was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
