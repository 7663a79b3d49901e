/*
 * Binds the goods-order item layout to typed fields. The static bind method looks up nine child
 * views by id in a fixed order and passes them, with the given root, to the private constructor,
 * so an instance it returns holds only non-null references. Unlike the recall and group bindings,
 * inflate takes a required parent, inflates the layout directly into it and then binds the parent
 * itself. The root returned by getRoot is therefore the parent container, not a separately
 * inflated view.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elravia.sp.R;
import com.mitevia.xsview.MidBoldTextView;

/**
 * Instances come only from bind or inflate, and callers read the public final fields instead of
 * repeating findViewById.
 */
public final class ItemGoodsOrderBinding implements ViewBinding {
    /**
     * Typed as plain View because inflate passes the parent container here, and that can be any
     * ViewGroup, so no narrower type is assumed.
     */
    private final View rootView;
    public final LinearLayout priceLayout;
    public final ImageView rivGoods;
    public final TextView tvGoodsBrand;
    public final TextView tvGoodsId;
    public final TextView tvGoodsName;
    public final MidBoldTextView tvGoodsRecallPrice;
    public final MidBoldTextView tvGoodsRecallPriceTitle;
    public final TextView tvGoodsTag;
    public final TextView tvSellerGoodsCode;

    /**
     * Private so that every instance passes through bind, which has already checked each argument
     * for null.
     */
    private ItemGoodsOrderBinding(View rootView, LinearLayout priceLayout, ImageView rivGoods,
            TextView tvGoodsBrand, TextView tvGoodsId, TextView tvGoodsName,
            MidBoldTextView tvGoodsRecallPrice, MidBoldTextView tvGoodsRecallPriceTitle, TextView tvGoodsTag,
            TextView tvSellerGoodsCode) {
        this.rootView = rootView;
        this.priceLayout = priceLayout;
        this.rivGoods = rivGoods;
        this.tvGoodsBrand = tvGoodsBrand;
        this.tvGoodsId = tvGoodsId;
        this.tvGoodsName = tvGoodsName;
        this.tvGoodsRecallPrice = tvGoodsRecallPrice;
        this.tvGoodsRecallPriceTitle = tvGoodsRecallPriceTitle;
        this.tvGoodsTag = tvGoodsTag;
        this.tvSellerGoodsCode = tvSellerGoodsCode;
    }

    /**
     * Each lookup runs only if the previous one found its view, so the first missing id in the
     * order below ends the chain. For example, if price_layout and riv_goods exist but
     * tv_goods_brand does not, id ends as tv_goods_brand and the exception names it. findViewById
     * searches view and all its descendants. A view of the wrong class fails its cast with a
     * ClassCastException instead.
     */
    public static ItemGoodsOrderBinding bind(View view) {
        // id holds the last looked-up view so the error can name the missing one
        int id = R.id.price_layout;
        LinearLayout priceLayout = (LinearLayout) view.findViewById(R.id.price_layout);
        if (priceLayout != null) {
            id = R.id.riv_goods;
            ImageView rivGoods = (ImageView) view.findViewById(R.id.riv_goods);
            if (rivGoods != null) {
                id = R.id.tv_goods_brand;
                TextView tvGoodsBrand = (TextView) view.findViewById(R.id.tv_goods_brand);
                if (tvGoodsBrand != null) {
                    id = R.id.tv_goods_id;
                    TextView tvGoodsId = (TextView) view.findViewById(R.id.tv_goods_id);
                    if (tvGoodsId != null) {
                        id = R.id.tv_goods_name;
                        TextView tvGoodsName = (TextView) view.findViewById(R.id.tv_goods_name);
                        if (tvGoodsName != null) {
                            id = R.id.tv_goods_recall_price;
                            MidBoldTextView tvGoodsRecallPrice = (MidBoldTextView) view.findViewById(R.id.tv_goods_recall_price);
                            if (tvGoodsRecallPrice != null) {
                                id = R.id.tv_goods_recall_price_title;
                                MidBoldTextView tvGoodsRecallPriceTitle = (MidBoldTextView) view.findViewById(R.id.tv_goods_recall_price_title);
                                if (tvGoodsRecallPriceTitle != null) {
                                    id = R.id.tv_goods_tag;
                                    TextView tvGoodsTag = (TextView) view.findViewById(R.id.tv_goods_tag);
                                    if (tvGoodsTag != null) {
                                        id = R.id.tv_seller_goods_code;
                                        TextView tvSellerGoodsCode = (TextView) view.findViewById(R.id.tv_seller_goods_code);
                                        if (tvSellerGoodsCode != null) {
                                            return new ItemGoodsOrderBinding(view, priceLayout, rivGoods, tvGoodsBrand,
                                                    tvGoodsId, tvGoodsName, tvGoodsRecallPrice, tvGoodsRecallPriceTitle,
                                                    tvGoodsTag, tvSellerGoodsCode);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into a
        // readable name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The parent is required because the layout is attached to it at once. A null parent fails
     * fast with a NullPointerException whose message is "parent".
     */
    public static ItemGoodsOrderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new views to viewGroup, so binding viewGroup finds
        // them among its descendants; the parent then becomes the root of this binding.
        layoutInflater.inflate(R.layout.item_goods_order, viewGroup);
        return bind(viewGroup);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
