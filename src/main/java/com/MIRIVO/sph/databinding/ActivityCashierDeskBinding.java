/*
 * Binds the activity_cashier_desk layout to ten typed view fields under a RelativeLayout root.
 * These cover the pay-way list, the status layout, the amount and countdown text, the pay button
 * and the agreement checkbox row. Both inflate overloads end in bind, which resolves every id in a
 * fixed order and then either returns a fully populated binding or throws, so callers never see a
 * null field. An instance only holds these references and keeps no other state.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.MIRIVO.sph.business.buy.cashierdesk.widget.PayWayListView;
import com.MIRIVO.sph.widget.StatusLayout;
import com.elravia.sp.R;
import com.mitevia.xsview.MidBoldTextView;

public final class ActivityCashierDeskBinding implements ViewBinding {
  @NonNull
  public final CheckBox agreementCb;

  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final TextView agreementTv;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final MidBoldTextView btnPay;

  @NonNull
  public final RelativeLayout rlPayInfo;

  /**
   * Kept private and exposed through getRoot, which returns the same view that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MidBoldTextView tvPayAmount;

  @NonNull
  public final TextView tvPayCountdown;

  @NonNull
  public final PayWayListView vPayList;

  @NonNull
  public final StatusLayout vStateLayout;

  private ActivityCashierDeskBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox agreementCb, @NonNull LinearLayout agreementLayout,
      @NonNull TextView agreementTv, @NonNull LinearLayout bottomLayout,
      @NonNull MidBoldTextView btnPay, @NonNull RelativeLayout rlPayInfo,
      @NonNull MidBoldTextView tvPayAmount, @NonNull TextView tvPayCountdown,
      @NonNull PayWayListView vPayList, @NonNull StatusLayout vStateLayout) {
    this.rootView = rootView;
    this.agreementCb = agreementCb;
    this.agreementLayout = agreementLayout;
    this.agreementTv = agreementTv;
    this.bottomLayout = bottomLayout;
    this.btnPay = btnPay;
    this.rlPayInfo = rlPayInfo;
    this.tvPayAmount = tvPayAmount;
    this.tvPayCountdown = tvPayCountdown;
    this.vPayList = vPayList;
    this.vStateLayout = vStateLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashierDeskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashierDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the view is added by hand below. Passing
    // attachToParent as true therefore needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_cashier_desk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashierDeskBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets every failed lookup jump to the shared error path while id still
    // holds the id that failed.
    missingId: {
      // The lookup order decides which id gets reported: if both agreementCb and btn_pay are
      // missing, agreementCb is checked first and is the one named.
      id = R.id.agreementCb;
      CheckBox agreementCb = rootView.findViewById(id);
      if (agreementCb == null) {
        break missingId;
      }

      id = R.id.agreementLayout;
      LinearLayout agreementLayout = rootView.findViewById(id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.agreementTv;
      TextView agreementTv = rootView.findViewById(id);
      if (agreementTv == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      MidBoldTextView btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.rl_pay_info;
      RelativeLayout rlPayInfo = rootView.findViewById(id);
      if (rlPayInfo == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      MidBoldTextView tvPayAmount = rootView.findViewById(id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_countdown;
      TextView tvPayCountdown = rootView.findViewById(id);
      if (tvPayCountdown == null) {
        break missingId;
      }

      id = R.id.v_pay_list;
      PayWayListView vPayList = rootView.findViewById(id);
      if (vPayList == null) {
        break missingId;
      }

      id = R.id.v_state_layout;
      StatusLayout vStateLayout = rootView.findViewById(id);
      if (vStateLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root passed in is not a RelativeLayout.
      return new ActivityCashierDeskBinding((RelativeLayout) rootView, agreementCb, agreementLayout,
          agreementTv, bottomLayout, btnPay, rlPayInfo, tvPayAmount, tvPayCountdown, vPayList,
          vStateLayout);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message identifies
    // the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
