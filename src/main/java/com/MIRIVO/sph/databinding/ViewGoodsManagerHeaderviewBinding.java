/*
 * Binds the view_goods_manager_headerview layout: a LinearLayout root with a search edit field and
 * button, a check row holding an image and a text, and right-hand button views. Both inflate
 * overloads inflate the layout and pass it to bind. bind looks up seven children in a fixed order;
 * it builds the binding only if all are present and otherwise throws naming the first missing id.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.elravia.sp.R;

import androidx.viewbinding.ViewBinding;

public final class ViewGoodsManagerHeaderviewBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Bound to ll_sales_frag_header_rightBtn, a separate id from the TextView under
   * sales_frag_header_rightBtn. The two are different views and are easy to confuse by name.
   */
  public final LinearLayout llSalesFragHeaderRightBtn;

  public final ImageView salesFragHeaderCheckIv;

  /**
   * Bound to a TableRow, so a layout that places another ViewGroup class under this id fails at
   * the cast in bind.
   */
  public final TableRow salesFragHeaderCheckLayout;

  public final TextView salesFragHeaderCheckTv;

  public final EditText salesFragHeaderEt;

  /**
   * Despite the Btn suffix, this is cast only to TextView, so a Button or any other TextView
   * subclass under this id also satisfies the cast.
   */
  public final TextView salesFragHeaderRightBtn;

  public final Button salesFragHeaderSearchBtn;

  private ViewGoodsManagerHeaderviewBinding(LinearLayout rootView,
      LinearLayout llSalesFragHeaderRightBtn, ImageView salesFragHeaderCheckIv,
      TableRow salesFragHeaderCheckLayout, TextView salesFragHeaderCheckTv,
      EditText salesFragHeaderEt, TextView salesFragHeaderRightBtn,
      Button salesFragHeaderSearchBtn) {
    this.rootView = rootView;
    this.llSalesFragHeaderRightBtn = llSalesFragHeaderRightBtn;
    this.salesFragHeaderCheckIv = salesFragHeaderCheckIv;
    this.salesFragHeaderCheckLayout = salesFragHeaderCheckLayout;
    this.salesFragHeaderCheckTv = salesFragHeaderCheckTv;
    this.salesFragHeaderEt = salesFragHeaderEt;
    this.salesFragHeaderRightBtn = salesFragHeaderRightBtn;
    this.salesFragHeaderSearchBtn = salesFragHeaderSearchBtn;
  }

  public static ViewGoodsManagerHeaderviewBinding bind(View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // id is reassigned before each of the seven lookups. For example, if the first three are
      // found but sales_frag_header_checkTv is absent, the error names that id, and the edit field
      // and both buttons are never looked up.
      id = R.id.ll_sales_frag_header_rightBtn;
      LinearLayout llSalesFragHeaderRightBtn = (LinearLayout) rootView.findViewById(id);
      if (llSalesFragHeaderRightBtn == null) {
break missingId;
      }

      id = R.id.sales_frag_header_checkIv;
      ImageView salesFragHeaderCheckIv = (ImageView) rootView.findViewById(id);
      if (salesFragHeaderCheckIv == null) {
break missingId;
      }

      id = R.id.sales_frag_header_checkLayout;
      TableRow salesFragHeaderCheckLayout = (TableRow) rootView.findViewById(id);
      if (salesFragHeaderCheckLayout == null) {
break missingId;
      }

      id = R.id.sales_frag_header_checkTv;
      TextView salesFragHeaderCheckTv = (TextView) rootView.findViewById(id);
      if (salesFragHeaderCheckTv == null) {
break missingId;
      }

      id = R.id.sales_frag_header_et;
      EditText salesFragHeaderEt = (EditText) rootView.findViewById(id);
      if (salesFragHeaderEt == null) {
break missingId;
      }

      id = R.id.sales_frag_header_rightBtn;
      TextView salesFragHeaderRightBtn = (TextView) rootView.findViewById(id);
      if (salesFragHeaderRightBtn == null) {
break missingId;
      }

      id = R.id.sales_frag_header_searchBtn;
      Button salesFragHeaderSearchBtn = (Button) rootView.findViewById(id);
      if (salesFragHeaderSearchBtn == null) {
break missingId;
      }

      // Reached only when all seven lookups are non-null. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ViewGoodsManagerHeaderviewBinding((LinearLayout) rootView,
          llSalesFragHeaderRightBtn, salesFragHeaderCheckIv, salesFragHeaderCheckLayout,
          salesFragHeaderCheckTv, salesFragHeaderEt, salesFragHeaderRightBtn,
          salesFragHeaderSearchBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewGoodsManagerHeaderviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewGoodsManagerHeaderviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The one-argument overload passes a null parent, so the root gets no parent-derived layout
    // params. Passing attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_goods_manager_headerview, parent, false);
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
