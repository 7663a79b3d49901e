/*
 * Gives typed access to the with_draw layout: a LinearLayout root with an account text, two edit
 * fields, three text views, two image buttons and two buttons. inflate loads the layout and passes
 * the root to bind. bind looks up nine child ids in a fixed order and either builds the binding or
 * throws a NullPointerException naming the first id that is missing. The binding holds only final
 * references, so it reflects the tree as it stood when it was bound.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elravia.sp.R;

public final class WithDrawBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind casts the passed root to this type, so any other
   * root type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView withDrawAccount;

  @NonNull
  public final ImageButton withDrawCleanBtn;

  @NonNull
  public final Button withDrawCodeBtn;

  @NonNull
  public final EditText withDrawCodeE;

  @NonNull
  public final ImageButton withDrawEditAlipayBtn;

  @NonNull
  public final TextView withDrawHint;

  @NonNull
  public final EditText withDrawMomeyE;

  @NonNull
  public final Button withDrawTixianBtn;

  @NonNull
  public final TextView withDrawWithdrawWarmingTv;

  /**
   * Reached only from bind, after each view has been found, so no field of an instance is ever
   * null.
   */
  private WithDrawBinding(@NonNull LinearLayout rootView, @NonNull TextView withDrawAccount,
      @NonNull ImageButton withDrawCleanBtn, @NonNull Button withDrawCodeBtn,
      @NonNull EditText withDrawCodeE, @NonNull ImageButton withDrawEditAlipayBtn,
      @NonNull TextView withDrawHint, @NonNull EditText withDrawMomeyE,
      @NonNull Button withDrawTixianBtn, @NonNull TextView withDrawWithdrawWarmingTv) {
    this.rootView = rootView;
    this.withDrawAccount = withDrawAccount;
    this.withDrawCleanBtn = withDrawCleanBtn;
    this.withDrawCodeBtn = withDrawCodeBtn;
    this.withDrawCodeE = withDrawCodeE;
    this.withDrawEditAlipayBtn = withDrawEditAlipayBtn;
    this.withDrawHint = withDrawHint;
    this.withDrawMomeyE = withDrawMomeyE;
    this.withDrawTixianBtn = withDrawTixianBtn;
    this.withDrawWithdrawWarmingTv = withDrawWithdrawWarmingTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without parent-derived layout params; the caller must add
   * getRoot() to a container.
   */
  @NonNull
  public static WithDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise the addView call throws a
   * NullPointerException.
   */
  @NonNull
  public static WithDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own LinearLayout root,
    // which bind needs, and the optional attach happens separately below.
    View root = inflater.inflate(R.layout.with_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any LinearLayout whose tree holds all nine ids with matching view types; a type
   * mismatch throws a ClassCastException at the typed assignment.
   */
  @NonNull
  public static WithDrawBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Each miss breaks out with id still set to that lookup's id. Lookups run in field order, so
    // with_draw_account is reported before any later id.
    missingId: {
      id = R.id.with_draw_account;
      TextView withDrawAccount = rootView.findViewById(id);
      if (withDrawAccount == null) {
        break missingId;
      }

      id = R.id.with_draw_cleanBtn;
      ImageButton withDrawCleanBtn = rootView.findViewById(id);
      if (withDrawCleanBtn == null) {
        break missingId;
      }

      id = R.id.with_draw_codeBtn;
      Button withDrawCodeBtn = rootView.findViewById(id);
      if (withDrawCodeBtn == null) {
        break missingId;
      }

      id = R.id.with_draw_codeE;
      EditText withDrawCodeE = rootView.findViewById(id);
      if (withDrawCodeE == null) {
        break missingId;
      }

      id = R.id.with_draw_editAlipayBtn;
      ImageButton withDrawEditAlipayBtn = rootView.findViewById(id);
      if (withDrawEditAlipayBtn == null) {
        break missingId;
      }

      id = R.id.with_draw_hint;
      TextView withDrawHint = rootView.findViewById(id);
      if (withDrawHint == null) {
        break missingId;
      }

      id = R.id.with_draw_momeyE;
      EditText withDrawMomeyE = rootView.findViewById(id);
      if (withDrawMomeyE == null) {
        break missingId;
      }

      id = R.id.with_draw_tixianBtn;
      Button withDrawTixianBtn = rootView.findViewById(id);
      if (withDrawTixianBtn == null) {
        break missingId;
      }

      id = R.id.with_draw_withdrawWarmingTv;
      TextView withDrawWithdrawWarmingTv = rootView.findViewById(id);
      if (withDrawWithdrawWarmingTv == null) {
        break missingId;
      }

      return new WithDrawBinding((LinearLayout) rootView, withDrawAccount, withDrawCleanBtn,
          withDrawCodeBtn, withDrawCodeE, withDrawEditAlipayBtn, withDrawHint, withDrawMomeyE,
          withDrawTixianBtn, withDrawWithdrawWarmingTv);
    }
    // getResourceName turns the numeric id into its "package:id/name" form, so the exception text
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
