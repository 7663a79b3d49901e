/*
 * Wraps the goods_detail_item layout, whose root is a LinearLayout, exposing a TableRow and four
 * TextViews found inside it. Instances come only from bind, reached directly or through either
 * inflate overload, so the private constructor receives views already checked for null. A lookup
 * failure stops at the first missing id and reports its resource name, and a root of the wrong
 * type fails with ClassCastException at construction.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.elravia.sp.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class GoodsDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goodsDetailItemMoney;

  /**
   * A TableRow inside the LinearLayout root, distinct from rootView; getRoot returns the
   * LinearLayout, not this row.
   */
  @NonNull
  public final TableRow goodsDetailItemRootLayout;

  @NonNull
  public final TextView goodsDetailItemTime;

  @NonNull
  public final TextView goodsDetailItemType;

  @NonNull
  public final TextView sellerGoodsCodeTv;

  private GoodsDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView goodsDetailItemMoney, @NonNull TableRow goodsDetailItemRootLayout,
      @NonNull TextView goodsDetailItemTime, @NonNull TextView goodsDetailItemType,
      @NonNull TextView sellerGoodsCodeTv) {
    this.rootView = rootView;
    this.goodsDetailItemMoney = goodsDetailItemMoney;
    this.goodsDetailItemRootLayout = goodsDetailItemRootLayout;
    this.goodsDetailItemTime = goodsDetailItemTime;
    this.goodsDetailItemType = goodsDetailItemType;
    this.sellerGoodsCodeTv = sellerGoodsCodeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout's root; passing parent still
    // lets its layout parameters apply.
    View root = inflater.inflate(R.layout.goods_detail_item, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below, with its id in `id`.
    int id;
    missingId: {
      // Lookups follow the order written here; an item lacking both the money and the type views
      // reports goods_detail_item_money.
      id = R.id.goods_detail_item_money;
      TextView goodsDetailItemMoney = rootView.findViewById(id);
      if (goodsDetailItemMoney == null) {
        break missingId;
      }

      id = R.id.goods_detail_item_rootLayout;
      TableRow goodsDetailItemRootLayout = rootView.findViewById(id);
      if (goodsDetailItemRootLayout == null) {
        break missingId;
      }

      id = R.id.goods_detail_item_time;
      TextView goodsDetailItemTime = rootView.findViewById(id);
      if (goodsDetailItemTime == null) {
        break missingId;
      }

      id = R.id.goods_detail_item_type;
      TextView goodsDetailItemType = rootView.findViewById(id);
      if (goodsDetailItemType == null) {
        break missingId;
      }

      id = R.id.seller_goods_code_tv;
      TextView sellerGoodsCodeTv = rootView.findViewById(id);
      if (sellerGoodsCodeTv == null) {
        break missingId;
      }

      return new GoodsDetailItemBinding((LinearLayout) rootView, goodsDetailItemMoney,
          goodsDetailItemRootLayout, goodsDetailItemTime, goodsDetailItemType, sellerGoodsCodeTv);
    }
    // id still holds the id whose lookup returned null, because each break comes right after that
    // id is assigned and looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
