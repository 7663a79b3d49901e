/*
 * Shows one goods row of an order: a rounded thumbnail, a brand and name line, the ID, an optional
 * seller goods code and, for orders in state 10 with a price, the recall order amount. The
 * constructor pads the row by 15 dp, inflates item_goods_order and hides the tag view, which
 * nothing here shows again. setData unpacks an order bean into bindGoods, which does all the view
 * updates and can also be called directly.
 */
package com.MIRIVO.sph.business.seller.recall.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.MIRIVO.sph.bean.OrderListBean;
import com.elravia.base.ext.NumberExtKt;
import com.elravia.base.ui.view.ViewExtKt;
import com.elravia.base.util.TextJoiner;
import com.elravia.sp.R;
import com.mitevia.xsview.MidBoldTextView;
import com.garrolia.basekit.utils.StringUtils2;
import com.garrolia.basekit.utils.image.ImageLoader;

public class RecallGoodsItemView extends RelativeLayout {

    private ImageView imageView;
    private TextView brandView;
    private TextView idView;
    private TextView codeView;
    private MidBoldTextView recallPriceView;
    private MidBoldTextView recallPriceTitleView;
    private LinearLayout priceLayout;


    public RecallGoodsItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecallGoodsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int p = StringUtils2.dp2px(15);
        setPadding(p, p, p, p);
        inflate(context, R.layout.item_goods_order, this);
        imageView = findViewById(R.id.riv_goods);
        brandView = findViewById(R.id.tv_goods_brand);
        idView = findViewById(R.id.tv_goods_id);
        TextView tagView = findViewById(R.id.tv_goods_tag);
        codeView = findViewById(R.id.tv_seller_goods_code);
        tagView.setVisibility(GONE);
        recallPriceView = findViewById(R.id.tv_goods_recall_price);
        recallPriceTitleView = findViewById(R.id.tv_goods_recall_price_title);
        priceLayout = (LinearLayout) findViewById(R.id.price_layout);


    }

    /**
     * The order, its goods info and its main state must be non-null, since each is dereferenced.
     * The code prefix is passed empty, and the pay fee is used as the price.
     */
    public void setData(OrderListBean.OrderBean order) {
        bindGoods(order.getGoodsInfo().getGoodsId(),
                order.getGoodsInfo().getSellerGoodsCode(),
                order.getGoodsInfo().getBrandName(),
                order.getGoodsInfo().getGoodsName(),
                order.getGoodsInfo().getGoodsThumb(),
                "",
                order.getPayFee(),
                order.getMainState().getCode());
    }

    public void bindGoods(String id, String sellerGoodsCode, String brand, String name, String thumb, String code,
                          String finalSellPriceRepresent, int state) {
        // The seller code line is hidden when the code is empty, and its text is set only when the
        // line is shown.
        ViewExtKt.visibility(codeView, !StringUtils2.isEmptyText(sellerGoodsCode));
        if (!StringUtils2.isEmptyText(sellerGoodsCode)) {
            codeView.setText(String.format("卖家商品编码: %s", sellerGoodsCode));
        }
        idView.setText(String.format("ID:%s", id));
        // The title joins the optional code prefix, the brand and the name in that order. An empty
        // code adds nothing, so rows filled through setData show only brand and name.
        TextJoiner sb = new TextJoiner();
        if (!StringUtils2.isEmptyText(code)) {
            sb.append(code);
        }
        sb.append(brand);
        sb.append(name);
        brandView.setText(sb.toString());
        // The price area shows only when a price is given in state 10, where the title and
        // amount are set.
        ViewExtKt.visibility(priceLayout, !StringUtils2.isEmptyText(finalSellPriceRepresent) && state == 10);
        if (!StringUtils2.isEmptyText(finalSellPriceRepresent) && state == 10) {
            recallPriceTitleView.setText("召回订单金额 ");
            // formatPriceOr is given "0" as its second argument, the value used in place of the
            // price string.
            recallPriceView.setText(NumberExtKt.formatPriceOr(finalSellPriceRepresent, "0"));
        }
        ImageLoader.loadImageWithRoundedCorners(thumb, 5, imageView);
    }
}
