/*
 * Holds typed references to the ScrollView root of the fragment_to_send_goods layout and nine
 * views inside it, so callers can reach them without their own lookups. Both inflate overloads end
 * in bind, the only place a binding is built, since the constructor is private. bind looks up each
 * required id in a fixed order and either returns a complete binding or throws
 * NullPointerException naming the first id it could not find. The object keeps no state beyond
 * these final references, so one binding belongs to one inflated view tree.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elravia.sp.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FragmentToSendGoodsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnFragmentToSendGoodsSubmit;

  @NonNull
  public final EditText etFragmentToSendGoodsNumber;

  @NonNull
  public final RelativeLayout rlFragmentToSendGoodsChooseCompany;

  @NonNull
  public final RelativeLayout rlFragmentToSendGoodsPrompt;

  @NonNull
  public final TextView tvFragmentToSendGoodsAddressName;

  @NonNull
  public final TextView tvFragmentToSendGoodsAddressPhone;

  @NonNull
  public final TextView tvFragmentToSendGoodsAddressPrompt;

  @NonNull
  public final TextView tvFragmentToSendGoodsCompany;

  /**
   * Declared as Button despite its prefix; bind assigns the found view to a Button, so a view of
   * another type under this id fails there with ClassCastException.
   */
  @NonNull
  public final Button tvFragmentToSendGoodsScan;

  /**
   * Private so that only bind, after every lookup has succeeded, can create an instance; every
   * argument is therefore non-null.
   */
  private FragmentToSendGoodsBinding(@NonNull ScrollView rootView,
      @NonNull Button btnFragmentToSendGoodsSubmit,
      @NonNull EditText etFragmentToSendGoodsNumber,
      @NonNull RelativeLayout rlFragmentToSendGoodsChooseCompany,
      @NonNull RelativeLayout rlFragmentToSendGoodsPrompt,
      @NonNull TextView tvFragmentToSendGoodsAddressName,
      @NonNull TextView tvFragmentToSendGoodsAddressPhone,
      @NonNull TextView tvFragmentToSendGoodsAddressPrompt,
      @NonNull TextView tvFragmentToSendGoodsCompany, @NonNull Button tvFragmentToSendGoodsScan) {
    this.rootView = rootView;
    this.btnFragmentToSendGoodsSubmit = btnFragmentToSendGoodsSubmit;
    this.etFragmentToSendGoodsNumber = etFragmentToSendGoodsNumber;
    this.rlFragmentToSendGoodsChooseCompany = rlFragmentToSendGoodsChooseCompany;
    this.rlFragmentToSendGoodsPrompt = rlFragmentToSendGoodsPrompt;
    this.tvFragmentToSendGoodsAddressName = tvFragmentToSendGoodsAddressName;
    this.tvFragmentToSendGoodsAddressPhone = tvFragmentToSendGoodsAddressPhone;
    this.tvFragmentToSendGoodsAddressPrompt = tvFragmentToSendGoodsAddressPrompt;
    this.tvFragmentToSendGoodsCompany = tvFragmentToSendGoodsCompany;
    this.tvFragmentToSendGoodsScan = tvFragmentToSendGoodsScan;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToSendGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against any
    // parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToSendGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, so the returned
    // view is the layout's own root and not the parent; parent is still passed so its layout
    // parameters apply to that root.
    View root = inflater.inflate(R.layout.fragment_to_send_goods, parent, false);
    // A true attachToParent with a null parent throws NullPointerException on addView, so callers
    // wanting attachment must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown after the root was
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentToSendGoodsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below, with its id in `id`.
    int id;
    // Lookups run in field order; if both the submit button and the scan button were missing, the
    // error would name only the first, btn_fragment_to_send_goods_submit.
    missingId: {
      id = R.id.btn_fragment_to_send_goods_submit;
      // findViewById searches rootView and its descendants and returns the first match, or null
      // when no view carries the id.
      Button btnFragmentToSendGoodsSubmit = rootView.findViewById(id);
      if (btnFragmentToSendGoodsSubmit == null) {
        break missingId;
      }

      id = R.id.et_fragment_to_send_goods_number;
      EditText etFragmentToSendGoodsNumber = rootView.findViewById(id);
      if (etFragmentToSendGoodsNumber == null) {
        break missingId;
      }

      id = R.id.rl_fragment_to_send_goods_choose_company;
      RelativeLayout rlFragmentToSendGoodsChooseCompany = rootView.findViewById(id);
      if (rlFragmentToSendGoodsChooseCompany == null) {
        break missingId;
      }

      id = R.id.rl_fragment_to_send_goods_prompt;
      RelativeLayout rlFragmentToSendGoodsPrompt = rootView.findViewById(id);
      if (rlFragmentToSendGoodsPrompt == null) {
        break missingId;
      }

      id = R.id.tv_fragment_to_send_goods_address_name;
      TextView tvFragmentToSendGoodsAddressName = rootView.findViewById(id);
      if (tvFragmentToSendGoodsAddressName == null) {
        break missingId;
      }

      id = R.id.tv_fragment_to_send_goods_address_phone;
      TextView tvFragmentToSendGoodsAddressPhone = rootView.findViewById(id);
      if (tvFragmentToSendGoodsAddressPhone == null) {
        break missingId;
      }

      id = R.id.tv_fragment_to_send_goods_address_prompt;
      TextView tvFragmentToSendGoodsAddressPrompt = rootView.findViewById(id);
      if (tvFragmentToSendGoodsAddressPrompt == null) {
        break missingId;
      }

      id = R.id.tv_fragment_to_send_goods_company;
      TextView tvFragmentToSendGoodsCompany = rootView.findViewById(id);
      if (tvFragmentToSendGoodsCompany == null) {
        break missingId;
      }

      id = R.id.tv_fragment_to_send_goods_scan;
      Button tvFragmentToSendGoodsScan = rootView.findViewById(id);
      if (tvFragmentToSendGoodsScan == null) {
        break missingId;
      }

      // The cast assumes the root given to bind is a ScrollView; binding any other view throws
      // ClassCastException here even when all nine children were found.
      return new FragmentToSendGoodsBinding((ScrollView) rootView, btnFragmentToSendGoodsSubmit,
          etFragmentToSendGoodsNumber, rlFragmentToSendGoodsChooseCompany,
          rlFragmentToSendGoodsPrompt, tvFragmentToSendGoodsAddressName,
          tvFragmentToSendGoodsAddressPhone, tvFragmentToSendGoodsAddressPrompt,
          tvFragmentToSendGoodsCompany, tvFragmentToSendGoodsScan);
    }
    // Only reached through a break, so id holds the last id tried; getResourceName turns it into
    // the full package:type/entry name for the message. The local String reuses the label's name,
    // which compiles because labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
