/*
 * Binds the edit_release_layout screen, a RelativeLayout root, to one object with a public field
 * for each of its twenty-four looked-up views. These views cover address, goods count, pictures,
 * price, history price, seller word and submit areas. inflate produces the view tree and hands its
 * root to bind. bind looks up every view by id and either returns a fully populated holder or
 * throws, naming the first id it could not find. The fields are final and set once in the private
 * constructor, so the holder reflects the views found at bind time; inflating again yields a new
 * holder.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.MIRIVO.sph.widget.NestGridView;
import com.elravia.sp.R;
import com.mitevia.xsview.AddCountView;

public final class EditReleaseLayoutBinding implements ViewBinding {
  /**
   * The root is typed RelativeLayout, so getRoot returns that type and bind casts the view passed
   * to it to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addressChooseLayout;

  @NonNull
  public final TextView addressContentTv;

  @NonNull
  public final RelativeLayout addressLayout;

  @NonNull
  public final TextView addressNameTv;

  @NonNull
  public final TextView addressRedNoticeTv;

  @NonNull
  public final TextView addressTitleTv;

  @NonNull
  public final TextView editToHandPriceTitleTv;

  @NonNull
  public final RelativeLayout goodsCountLayout;

  /**
   * goodsCountView is an AddCountView from the xsview package; the binding stores the reference
   * and sets nothing on it.
   */
  @NonNull
  public final AddCountView goodsCountView;

  @NonNull
  public final LinearLayout goodsDetailLayout;

  @NonNull
  public final LinearLayout historyPriceLayout;

  @NonNull
  public final TextView historyPriceTitleTv;

  /**
   * picGirdView is the project's NestGridView; bind assigns no adapter or listener to it.
   */
  @NonNull
  public final NestGridView picGirdView;

  @NonNull
  public final LinearLayout picLayout;

  /**
   * priceNoticeTv is typed RadioButton, so it carries checked state, and the lookup in bind
   * expects that class at this id.
   */
  @NonNull
  public final RadioButton priceNoticeTv;

  /**
   * scrollLayout and scrollWrapLayout are bound separately; bind does not check how the two are
   * nested.
   */
  @NonNull
  public final ScrollView scrollLayout;

  @NonNull
  public final LinearLayout scrollWrapLayout;

  @NonNull
  public final EditText sellerWordEt;

  @NonNull
  public final LinearLayout sellerWordLayout;

  @NonNull
  public final TextView sellerWordRedNoticeTv;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final RelativeLayout submitLayout;

  @NonNull
  public final EditText toHandPriceEt;

  @NonNull
  public final LinearLayout toHandPriceLayout;

  /**
   * The constructor is private, so holders come only from bind after every lookup succeeded. Its
   * parameter order must match the argument list in bind: many neighbouring parameters share a
   * type, and swapping two of them would still compile.
   */
  private EditReleaseLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addressChooseLayout, @NonNull TextView addressContentTv,
      @NonNull RelativeLayout addressLayout, @NonNull TextView addressNameTv,
      @NonNull TextView addressRedNoticeTv, @NonNull TextView addressTitleTv,
      @NonNull TextView editToHandPriceTitleTv, @NonNull RelativeLayout goodsCountLayout,
      @NonNull AddCountView goodsCountView, @NonNull LinearLayout goodsDetailLayout,
      @NonNull LinearLayout historyPriceLayout, @NonNull TextView historyPriceTitleTv,
      @NonNull NestGridView picGirdView, @NonNull LinearLayout picLayout,
      @NonNull RadioButton priceNoticeTv, @NonNull ScrollView scrollLayout,
      @NonNull LinearLayout scrollWrapLayout, @NonNull EditText sellerWordEt,
      @NonNull LinearLayout sellerWordLayout, @NonNull TextView sellerWordRedNoticeTv,
      @NonNull Button submitBtn, @NonNull RelativeLayout submitLayout, @NonNull EditText toHandPriceEt,
      @NonNull LinearLayout toHandPriceLayout) {
    this.rootView = rootView;
    this.addressChooseLayout = addressChooseLayout;
    this.addressContentTv = addressContentTv;
    this.addressLayout = addressLayout;
    this.addressNameTv = addressNameTv;
    this.addressRedNoticeTv = addressRedNoticeTv;
    this.addressTitleTv = addressTitleTv;
    this.editToHandPriceTitleTv = editToHandPriceTitleTv;
    this.goodsCountLayout = goodsCountLayout;
    this.goodsCountView = goodsCountView;
    this.goodsDetailLayout = goodsDetailLayout;
    this.historyPriceLayout = historyPriceLayout;
    this.historyPriceTitleTv = historyPriceTitleTv;
    this.picGirdView = picGirdView;
    this.picLayout = picLayout;
    this.priceNoticeTv = priceNoticeTv;
    this.scrollLayout = scrollLayout;
    this.scrollWrapLayout = scrollWrapLayout;
    this.sellerWordEt = sellerWordEt;
    this.sellerWordLayout = sellerWordLayout;
    this.sellerWordRedNoticeTv = sellerWordRedNoticeTv;
    this.submitBtn = submitBtn;
    this.submitLayout = submitLayout;
    this.toHandPriceEt = toHandPriceEt;
    this.toHandPriceLayout = toHandPriceLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent, so the root's layout parameters are not resolved
   * against any container.
   */
  @NonNull
  public static EditReleaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditReleaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root rather than the parent; any
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.edit_release_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditReleaseLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out with id set to that view's identifier. For example, if the
    // first eleven views are found and historyPriceTitleTv is absent, the twelfth check exits with
    // id equal to R.id.historyPriceTitleTv, and the remaining twelve lookups never run.
    missingId: {
      id = R.id.addressChooseLayout;
      LinearLayout addressChooseLayout = rootView.findViewById(id);
      if (addressChooseLayout == null) {
        break missingId;
      }

      id = R.id.addressContentTv;
      TextView addressContentTv = rootView.findViewById(id);
      if (addressContentTv == null) {
        break missingId;
      }

      id = R.id.addressLayout;
      RelativeLayout addressLayout = rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.addressNameTv;
      TextView addressNameTv = rootView.findViewById(id);
      if (addressNameTv == null) {
        break missingId;
      }

      id = R.id.addressRedNoticeTv;
      TextView addressRedNoticeTv = rootView.findViewById(id);
      if (addressRedNoticeTv == null) {
        break missingId;
      }

      id = R.id.addressTitleTv;
      TextView addressTitleTv = rootView.findViewById(id);
      if (addressTitleTv == null) {
        break missingId;
      }

      id = R.id.editToHandPriceTitleTv;
      TextView editToHandPriceTitleTv = rootView.findViewById(id);
      if (editToHandPriceTitleTv == null) {
        break missingId;
      }

      id = R.id.goodsCountLayout;
      RelativeLayout goodsCountLayout = rootView.findViewById(id);
      if (goodsCountLayout == null) {
        break missingId;
      }

      id = R.id.goodsCountView;
      AddCountView goodsCountView = rootView.findViewById(id);
      if (goodsCountView == null) {
        break missingId;
      }

      id = R.id.goodsDetailLayout;
      LinearLayout goodsDetailLayout = rootView.findViewById(id);
      if (goodsDetailLayout == null) {
        break missingId;
      }

      id = R.id.historyPriceLayout;
      LinearLayout historyPriceLayout = rootView.findViewById(id);
      if (historyPriceLayout == null) {
        break missingId;
      }

      id = R.id.historyPriceTitleTv;
      TextView historyPriceTitleTv = rootView.findViewById(id);
      if (historyPriceTitleTv == null) {
        break missingId;
      }

      id = R.id.picGirdView;
      NestGridView picGirdView = rootView.findViewById(id);
      if (picGirdView == null) {
        break missingId;
      }

      id = R.id.picLayout;
      LinearLayout picLayout = rootView.findViewById(id);
      if (picLayout == null) {
        break missingId;
      }

      id = R.id.priceNoticeTv;
      // The result of findViewById is assigned to the declared type, so a view of another class at
      // this id fails with ClassCastException instead of a null result.
      RadioButton priceNoticeTv = rootView.findViewById(id);
      if (priceNoticeTv == null) {
        break missingId;
      }

      id = R.id.scrollLayout;
      ScrollView scrollLayout = rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.scrollWrapLayout;
      LinearLayout scrollWrapLayout = rootView.findViewById(id);
      if (scrollWrapLayout == null) {
        break missingId;
      }

      id = R.id.sellerWordEt;
      EditText sellerWordEt = rootView.findViewById(id);
      if (sellerWordEt == null) {
        break missingId;
      }

      id = R.id.sellerWordLayout;
      LinearLayout sellerWordLayout = rootView.findViewById(id);
      if (sellerWordLayout == null) {
        break missingId;
      }

      id = R.id.sellerWordRedNoticeTv;
      TextView sellerWordRedNoticeTv = rootView.findViewById(id);
      if (sellerWordRedNoticeTv == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.submitLayout;
      RelativeLayout submitLayout = rootView.findViewById(id);
      if (submitLayout == null) {
        break missingId;
      }

      id = R.id.toHandPriceEt;
      EditText toHandPriceEt = rootView.findViewById(id);
      if (toHandPriceEt == null) {
        break missingId;
      }

      id = R.id.toHandPriceLayout;
      LinearLayout toHandPriceLayout = rootView.findViewById(id);
      if (toHandPriceLayout == null) {
        break missingId;
      }

      // All twenty-four references are non-null here; the cast still requires the root of the
      // bound view to be a RelativeLayout.
      return new EditReleaseLayoutBinding((RelativeLayout) rootView, addressChooseLayout,
          addressContentTv, addressLayout, addressNameTv, addressRedNoticeTv, addressTitleTv,
          editToHandPriceTitleTv, goodsCountLayout, goodsCountView, goodsDetailLayout,
          historyPriceLayout, historyPriceTitleTv, picGirdView, picLayout, priceNoticeTv,
          scrollLayout, scrollWrapLayout, sellerWordEt, sellerWordLayout, sellerWordRedNoticeTv,
          submitBtn, submitLayout, toHandPriceEt, toHandPriceLayout);
    }
    // The message names the resource found through id, which is the first view, in lookup order,
    // that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
