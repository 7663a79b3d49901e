/*
 * Gives typed access to the sixteen named child views of the to_hand_price_input_view layout and
 * to its RelativeLayout root. Both inflate overloads build the view tree from that layout,
 * optionally add it to a parent, and hand it to bind. bind looks each child up by id in a fixed
 * order and calls the private constructor only once every lookup has succeeded. All fields are
 * final and set in that constructor, so a binding keeps pointing at the same views for its whole
 * life.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elravia.sp.R;

import androidx.viewbinding.ViewBinding;

public final class ToHandPriceInputViewBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot returns it.
   */
  private final RelativeLayout rootView;

  public final ImageView closeBt;

  public final EditText purchasePriceEt;

  public final RelativeLayout purchasePriceLayout;

  public final TextView purchasePriceTitleTv;

  public final RelativeLayout salePriceContentLayout;

  public final TextView salePriceTitleTv;

  public final TextView salePriceTv;

  public final TextView serviceRateTitleTv;

  public final TextView serviceRateTv;

  /**
   * Stored as a plain View because bind does no cast for it, so any view class under split_line_1
   * is accepted; the same holds for splitLine2.
   */
  public final View splitLine1;

  public final View splitLine2;

  public final RelativeLayout titleLayout;

  public final TextView titleTv;

  public final EditText toHandPriceEt;

  public final RelativeLayout toHandPriceLayout;

  public final TextView toHandPriceTitleTv;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so no public field is
   * ever null. The arguments are positional, so their order must match the call in bind exactly.
   */
  private ToHandPriceInputViewBinding(RelativeLayout rootView, ImageView closeBt,
      EditText purchasePriceEt, RelativeLayout purchasePriceLayout, TextView purchasePriceTitleTv,
      RelativeLayout salePriceContentLayout, TextView salePriceTitleTv, TextView salePriceTv,
      TextView serviceRateTitleTv, TextView serviceRateTv, View splitLine1, View splitLine2,
      RelativeLayout titleLayout, TextView titleTv, EditText toHandPriceEt,
      RelativeLayout toHandPriceLayout, TextView toHandPriceTitleTv) {
    this.rootView = rootView;
    this.closeBt = closeBt;
    this.purchasePriceEt = purchasePriceEt;
    this.purchasePriceLayout = purchasePriceLayout;
    this.purchasePriceTitleTv = purchasePriceTitleTv;
    this.salePriceContentLayout = salePriceContentLayout;
    this.salePriceTitleTv = salePriceTitleTv;
    this.salePriceTv = salePriceTv;
    this.serviceRateTitleTv = serviceRateTitleTv;
    this.serviceRateTv = serviceRateTv;
    this.splitLine1 = splitLine1;
    this.splitLine2 = splitLine2;
    this.titleLayout = titleLayout;
    this.titleTv = titleTv;
    this.toHandPriceEt = toHandPriceEt;
    this.toHandPriceLayout = toHandPriceLayout;
    this.toHandPriceTitleTv = toHandPriceTitleTv;
  }

  /**
   * rootView must not be null, or the first findViewById throws NullPointerException before any
   * check runs. If a view exists under an id but has a different class, its cast throws
   * ClassCastException instead of the missing-view error. The root is cast to RelativeLayout only
   * after all lookups pass.
   */
  public static ToHandPriceInputViewBinding bind(View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // id is set before each lookup, so at a break it holds the id that failed. For example, if
      // closeBt and purchasePriceEt are found but purchasePriceLayout is absent, id equals
      // R.id.purchasePriceLayout, the error names it, and the thirteen later lookups never run.
      id = R.id.closeBt;
      ImageView closeBt = (ImageView) rootView.findViewById(id);
      if (closeBt == null) {
break missingId;
      }

      id = R.id.purchasePriceEt;
      EditText purchasePriceEt = (EditText) rootView.findViewById(id);
      if (purchasePriceEt == null) {
break missingId;
      }

      id = R.id.purchasePriceLayout;
      RelativeLayout purchasePriceLayout = (RelativeLayout) rootView.findViewById(id);
      if (purchasePriceLayout == null) {
break missingId;
      }

      id = R.id.purchasePriceTitleTv;
      TextView purchasePriceTitleTv = (TextView) rootView.findViewById(id);
      if (purchasePriceTitleTv == null) {
break missingId;
      }

      id = R.id.salePriceContentLayout;
      RelativeLayout salePriceContentLayout = (RelativeLayout) rootView.findViewById(id);
      if (salePriceContentLayout == null) {
break missingId;
      }

      id = R.id.salePriceTitleTv;
      TextView salePriceTitleTv = (TextView) rootView.findViewById(id);
      if (salePriceTitleTv == null) {
break missingId;
      }

      id = R.id.salePriceTv;
      TextView salePriceTv = (TextView) rootView.findViewById(id);
      if (salePriceTv == null) {
break missingId;
      }

      id = R.id.serviceRateTitleTv;
      TextView serviceRateTitleTv = (TextView) rootView.findViewById(id);
      if (serviceRateTitleTv == null) {
break missingId;
      }

      id = R.id.serviceRateTv;
      TextView serviceRateTv = (TextView) rootView.findViewById(id);
      if (serviceRateTv == null) {
break missingId;
      }

      // The resource name uses underscores, so an error here reports split_line_1 rather than the
      // field name splitLine1.
      id = R.id.split_line_1;
      View splitLine1 = rootView.findViewById(id);
      if (splitLine1 == null) {
break missingId;
      }

      id = R.id.split_line_2;
      View splitLine2 = rootView.findViewById(id);
      if (splitLine2 == null) {
break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = (RelativeLayout) rootView.findViewById(id);
      if (titleLayout == null) {
break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
break missingId;
      }

      id = R.id.toHandPriceEt;
      EditText toHandPriceEt = (EditText) rootView.findViewById(id);
      if (toHandPriceEt == null) {
break missingId;
      }

      id = R.id.toHandPriceLayout;
      RelativeLayout toHandPriceLayout = (RelativeLayout) rootView.findViewById(id);
      if (toHandPriceLayout == null) {
break missingId;
      }

      id = R.id.toHandPriceTitleTv;
      TextView toHandPriceTitleTv = (TextView) rootView.findViewById(id);
      if (toHandPriceTitleTv == null) {
break missingId;
      }

      return new ToHandPriceInputViewBinding((RelativeLayout) rootView, closeBt, purchasePriceEt,
          purchasePriceLayout, purchasePriceTitleTv, salePriceContentLayout, salePriceTitleTv,
          salePriceTv, serviceRateTitleTv, serviceRateTv, splitLine1, splitLine2, titleLayout,
          titleTv, toHandPriceEt, toHandPriceLayout, toHandPriceTitleTv);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ToHandPriceInputViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attach false so that a non-null parent only supplies layout
   * params. The root is then added by hand when requested, and attachToParent true with a null
   * parent throws NullPointerException at addView.
   */
  public static ToHandPriceInputViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.to_hand_price_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
