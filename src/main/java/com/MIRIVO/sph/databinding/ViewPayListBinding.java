/*
 * Binds the view_pay_list layout: a LinearLayout root holding a RecyclerView under rv_pay and a
 * tip TextView under tv_need_pay_tip. Both inflate overloads inflate that layout and pass it to
 * bind, which finds both children and throws, naming the id, if either is absent.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elravia.sp.R;

import androidx.viewbinding.ViewBinding;

public final class ViewPayListBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * bind only locates this view; it sets no adapter or layout manager, so callers must supply both
   * before it shows items.
   */
  public final RecyclerView rvPay;

  public final TextView tvNeedPayTip;

  private ViewPayListBinding(LinearLayout rootView, RecyclerView rvPay, TextView tvNeedPayTip) {
    this.rootView = rootView;
    this.rvPay = rvPay;
    this.tvNeedPayTip = tvNeedPayTip;
  }

  public static ViewPayListBinding bind(View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // rv_pay is looked up first, so if both children are missing, only rv_pay is named in the
      // error.
      id = R.id.rv_pay;
      RecyclerView rvPay = (RecyclerView) rootView.findViewById(id);
      if (rvPay == null) {
break missingId;
      }

      id = R.id.tv_need_pay_tip;
      TextView tvNeedPayTip = (TextView) rootView.findViewById(id);
      if (tvNeedPayTip == null) {
break missingId;
      }

      // The root cast runs only after both lookups succeed.
      return new ViewPayListBinding((LinearLayout) rootView, rvPay, tvNeedPayTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewPayListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewPayListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_pay_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
