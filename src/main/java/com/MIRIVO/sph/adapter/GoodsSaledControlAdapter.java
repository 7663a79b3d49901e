/*
 * Shows a ListView of MyReleaseBean order rows, or a single error row in place of the whole list
 * whenever an error message is set. getView fills each row with its text, its inline action
 * buttons and a "more" popup for buttons flagged as hidden. Button clicks go to ButtonOperations
 * objects, which report back through onResult with the row position. onResult then removes the
 * row, refetches it with refreshGoods, sends a refresh broadcast, or opens an AuditResultDialog
 * whose buttons land in onClick. setData must run before data rows are drawn, because getView
 * reads goodsList and stateId.
 */
package com.MIRIVO.sph.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatTextView;

import com.MIRIVO.sph.bean.ButtonBean;
import com.MIRIVO.sph.bean.MyReleaseBean;
import com.MIRIVO.sph.business.seller.release.consign.release.ConsignReleaseSubmitActivity;
import com.MIRIVO.sph.callback.ButtonOperations;
import com.MIRIVO.sph.callback.ItemClickListener;
import com.MIRIVO.sph.ui.GoodsSaledControlAct;
import com.MIRIVO.sph.widget.SelectionPopupWindow;
import com.MIRIVO.sph.widget.dialog.AuditResultDialog;
import com.elravia.base.ui.view.DimensionKt;
import com.elravia.sp.R;
import com.mitevia.xsview.MidBoldTextView;
import com.mitevia.xsview.RoundCornerImageView;
import com.garrolia.basekit.api.ApiClient;
import com.elravia.base.repository.bean.BaseResponse;
import com.garrolia.basekit.net.okhttp.BaseRequest;
import com.garrolia.basekit.net.okhttp.GetRequest;
import com.garrolia.basekit.net.okhttp.JsonCallback;
import com.garrolia.basekit.utils.ConnectivityUtils;
import com.garrolia.basekit.utils.PopupUtils;
import com.garrolia.basekit.utils.StringUtils2;
import com.garrolia.basekit.utils.ToastUtils;
import com.garrolia.basekit.utils.ViewUtils;
import com.garrolia.basekit.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the OperationListener for the ButtonOperations it registers and as the click listener
 * for AuditResultDialog buttons, so both kinds of callback come back into this one object.
 */
public class GoodsSaledControlAdapter extends BaseAdapter implements ButtonOperations.OperationListener, View.OnClickListener {
    /**
     * Used for inflation, resources, requests and broadcasts. onResult casts it to
     * GoodsSaledControlAct for vCode 7, and ToHandPriceClickListener casts it to
     * AppCompatActivity.
     */
    Context context;
    private List<MyReleaseBean> goodsList;
    private ItemClickListener actionHelper;
    /**
     * Comes from setData. The value "24" turns on the selection checkboxes, and refreshGoods sends
     * it with each request. getView calls equals on it, so it must be non-null before any data row
     * is drawn.
     */
    private String stateId;
    private AuditResultDialog dialog;
    /**
     * A non-empty value switches the adapter to a single error row. setErrorInfo sets it and
     * setData clears it to null.
     */
    private String errorMessage;
    private int errorImageRes;
    /**
     * Pixel height written into the error row's list layout params when that row is inflated.
     */
    private int errorHeight;
    /**
     * Copied onto each code 39 button bean before its ButtonOperations is built.
     */
    private String filterId;

    public GoodsSaledControlAdapter(Context context) {
        this.context = context;
    }

    /**
     * Gets the selection counts from toggleSelected. It may stay null, and then toggling only
     * updates the icon and the bean.
     */
    private SelectionListener selectionListener;

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * Both counts include only rows whose canDelivery is 1. Other rows are ignored whatever their
     * selected flag is.
     */
    public interface SelectionListener {
        void onSelectionChanged(int selected, int unselected);
    }

    /**
     * One container shared by every overflow popup. Its dismiss listener empties it, so each time
     * a popup opens it is filled again from scratch.
     */
    private LinearLayout popupContent;

    /**
     * Replaced each time a "more" button is clicked. Hidden-item handlers dismiss whichever
     * instance is current.
     */
    private SelectionPopupWindow popupWindow;
    /**
     * Shared size for inline buttons: 75 x 30 dp with a 9 dp left margin. It is created on the
     * first setData, and buttons built while it is still null keep their default params.
     */
    private LinearLayout.LayoutParams moreBtnLayoutParams;

    /**
     * Holds the views of one row. The ids of both the data layout and the error layout are looked
     * up on every inflation, and findViewById returns null for ids missing from the inflated
     * layout.
     */
    class ViewHolder {
        TextView orderIdText;
        TextView stateText;
        TextView goodsNameText;
        TextView goodsCodeText;
        RoundCornerImageView goodsImage;
        MidBoldTextView priceTitleText;
        MidBoldTextView priceText;
        RelativeLayout goodsLayout;
        LinearLayout buttonLayout;
        Button agreeButton;
        Button disagreeButton;
        TextView refundResultText;
        TextView refundRequestText;
        TextView refundXsResultText;
        TextView refundReasonText;
        TextView tipText;
        TextView tipDescText;
        LinearLayout refundLayout;
        LinearLayout tipLayout;
        RelativeLayout noticeLayout;
        RelativeLayout buttonParentLayout;
        ImageView errorImage;
        TextView errorText;
        Button errorButton;
        AppCompatTextView orderCodeText, markText;
        ImageView checkImage;
    }

    @Override
    public int getCount() {
        // Any non-empty error message reduces the list to one row, whatever goodsList holds.
        if (!StringUtils2.isEmpty(errorMessage)) {
            return 1;
        }
        return goodsList == null ? 0 : goodsList.size();
    }

    @Override
    public int getViewTypeCount() {
        // One type is for data rows and one for the error row, so ListView only hands a recycled
        // view to a row of the same layout.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the adapter-wide error state, never on position, so all rows
        // have the same type at any given time.
        if (StringUtils2.isEmpty(errorMessage)) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public MyReleaseBean getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            if (StringUtils2.isEmpty(errorMessage)) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_goods_saled_control, parent, false);
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_err, parent, false);
                // The parent is the list and inflate is called with attach false, so these params
                // are AbsListView ones generated from the layout. The height is replaced with
                // errorHeight so the error row takes that many pixels.
                AbsListView.LayoutParams param = (AbsListView.LayoutParams) convertView.getLayoutParams();
                param.height = errorHeight;
                convertView.setBackgroundColor(context.getResources().getColor(R.color.c_fafafa));
                convertView.requestLayout();
            }
            // All ids from both layouts are resolved here. The fields that belong to the other
            // layout stay null and are not read in this mode.
            viewHolder = new ViewHolder();
            viewHolder.orderIdText = convertView.findViewById(R.id.item_goods_saled_control_orderIdTv);
            viewHolder.stateText = convertView.findViewById(R.id.item_goods_saled_control_stateTv);
            viewHolder.goodsLayout = convertView.findViewById(R.id.item_goods_control_goodsLayout);
            viewHolder.goodsImage = convertView.findViewById(R.id.item_goods_saled_control_goodsIv);
            viewHolder.goodsNameText = convertView.findViewById(R.id.item_goods_saled_control_goodsNameTv);
            viewHolder.goodsCodeText = convertView.findViewById(R.id.item_goods_saled_control_sellerGoodsCode);
            viewHolder.priceText = convertView.findViewById(R.id.leftPriceTv);
            viewHolder.priceTitleText = convertView.findViewById(R.id.leftPriceTitleTv);
            viewHolder.buttonParentLayout = convertView.findViewById(R.id.btParentLayout);
            viewHolder.orderCodeText = convertView.findViewById(R.id.orderCodeTv);
            viewHolder.buttonLayout = convertView.findViewById(R.id.item_goods_saled_control_btnLayout);
            viewHolder.noticeLayout = convertView.findViewById(R.id.noticeLayout);
            viewHolder.agreeButton = convertView.findViewById(R.id.item_goods_saled_control_refund_agBtn);
            viewHolder.disagreeButton = convertView.findViewById(R.id.item_goods_saled_control_refund_disAgBtn);
            viewHolder.refundResultText = convertView.findViewById(R.id.refundResultTv);
            viewHolder.refundRequestText = convertView.findViewById(R.id.item_goods_saled_control_refund_requestTv);
            viewHolder.refundXsResultText = convertView.findViewById(R.id.item_goods_saled_control_refund_xs_resultTv);
            viewHolder.refundReasonText = convertView.findViewById(R.id.item_goods_saled_control_refund_reasonTv);
            viewHolder.checkImage = convertView.findViewById(R.id.item_goods_saled_control_checkIv);
            viewHolder.tipLayout = convertView.findViewById(R.id.tipLayout);
            viewHolder.markText = convertView.findViewById(R.id.mark_tv);
            viewHolder.tipText = convertView.findViewById(R.id.tipTv);
            viewHolder.tipDescText = convertView.findViewById(R.id.tipDescTv);
            viewHolder.refundLayout = convertView.findViewById(R.id.refundLayout);
            viewHolder.errorImage = convertView.findViewById(R.id.item_err_img);
            viewHolder.errorText = convertView.findViewById(R.id.item_err_text);
            viewHolder.errorButton = convertView.findViewById(R.id.item_err_btn);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (StringUtils2.isEmpty(errorMessage)) {
            final MyReleaseBean gd = goodsList.get(position);
            // Checkboxes appear only when stateId is "24", and then only on rows with canDelivery
            // 1. The icon is set from the bean's selected flag each time, so a recycled view never
            // keeps the previous row's check state.
            if (stateId.equals("24")) {
                if (goodsList.get(position).canDelivery == 1)
                    viewHolder.checkImage.setVisibility(View.VISIBLE);
                else viewHolder.checkImage.setVisibility(View.GONE);
                viewHolder.checkImage.setImageResource(goodsList.get(position).isSelected() ?
                        R.drawable.icon_select : R.drawable.icon_unselect);
                // The lambda captures this call's position and holder. Rebinding a recycled view
                // replaces the old listener, so a click always toggles the row now shown.
                viewHolder.checkImage.setOnClickListener(v -> toggleSelected(position, viewHolder));
            } else {
                viewHolder.checkImage.setVisibility(View.GONE);
            }
            viewHolder.orderIdText.setText(String.format("订单号：%s", gd.getOrderId()));

            gd.getGoodsInfo().getBizType();

            // The label is the state name alone, or the state name joined by a comma with the
            // refund state name when that is non-empty, for example "A,B". With no state name the
            // label is hidden.
            if (!StringUtils2.isEmpty(gd.getStateName())) {
                viewHolder.stateText.setVisibility(View.VISIBLE);
                if (!StringUtils2.isEmpty(gd.getRefundStateName())) {
                    viewHolder.stateText.setText(gd.getStateName() + "," + gd.getRefundStateName());
                } else {
                    viewHolder.stateText.setText(gd.getStateName());
                }

            } else {
                viewHolder.stateText.setVisibility(View.GONE);
            }
            ImageLoader.loadImage(gd.getGoodsInfo().getGoodsThumb(), viewHolder.goodsImage);
            viewHolder.goodsNameText.setText(gd.getGoodsInfo().getGoodsName());
            if (!TextUtils.isEmpty(gd.getGoodsInfo().getSellerGoodsCode())) {
                viewHolder.goodsCodeText.setVisibility(View.VISIBLE);
                viewHolder.goodsCodeText.setText("卖家商品编码：" + gd.getGoodsInfo().getSellerGoodsCode());
            } else {
                viewHolder.goodsCodeText.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(gd.getGoodsInfo().getToHandPrice())) {
                viewHolder.priceText.setVisibility(View.VISIBLE);
                viewHolder.priceTitleText.setVisibility(View.VISIBLE);
                viewHolder.priceTitleText.setText("到手价 ¥");
                viewHolder.priceText.setText(gd.getGoodsInfo().getToHandPrice());
            } else {
                viewHolder.priceTitleText.setVisibility(View.GONE);
                viewHolder.priceText.setVisibility(View.GONE);

            }

            // The order code line shows only when orderCode is non-empty. It sits inside the
            // button parent layout checked below.
            if (!TextUtils.isEmpty(gd.orderCode)) {
                viewHolder.orderCodeText.setText("订单码：" + gd.orderCode);
                viewHolder.orderCodeText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.orderCodeText.setVisibility(View.GONE);
            }
            viewHolder.goodsLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                }
            });

            // A recycled row still holds the buttons added for its previous row, so they are
            // removed before this row's buttons are built.
            if (viewHolder.buttonLayout.getChildCount() > 0) {
                viewHolder.buttonLayout.removeAllViews();
            }

            // The button bar stays visible if the row has any buttons or an order code, because
            // the order code text lives inside the same parent.
            if (gd.getButton().isEmpty() && TextUtils.isEmpty(gd.orderCode)) {
                viewHolder.buttonParentLayout.setVisibility(View.GONE);
            } else {
                viewHolder.buttonParentLayout.setVisibility(View.VISIBLE);
            }

            final ViewHolder holder = viewHolder;
            // The holder reference and this list are final so the "more" click handler can use
            // them later, after getView has returned.
            final List<ButtonBean> hiddenButtons = new ArrayList<>();
            for (int i = 0; i < gd.getButton().size(); i++) {
                ButtonBean b = gd.getButton().get(i);
                // Buttons with isHide "0" become inline TextViews and those with isHide "1" go to
                // the overflow popup. Any other isHide value, including empty, is skipped
                // entirely.
                if (!TextUtils.isEmpty(b.isHide) && "0".equals(b.isHide)) {
                    TextView button = new TextView(context);
                    button.setText(b.getName());
                    button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    button.setPadding(0, 0, 0, 0);
                    button.setGravity(Gravity.CENTER);
                    if (moreBtnLayoutParams != null) {
                        // Without shared params the TextView gets default params when it is added.
                        button.setLayoutParams(moreBtnLayoutParams);
                    }
                    // The row position goes to ButtonOperations so its result can be applied to
                    // this row in onResult.
                    final int pos = position;
                    // Each case sets colors and builds an operation for its code. A code not
                    // listed here leaves operator null, so its button is added without a
                    // background, color or click action.
                    ButtonOperations operator = null;
                    boolean visible = true;
                    switch (b.getCode()) {
                        case 22:
                            button.setBackgroundResource(R.drawable.btn_noroung_bg);
                            button.setTextColor(context.getResources().getColor(R.color.f));
                            operator = new ButtonOperations(context, gd.getGoodsInfo().getGoodsId(),
                                    b, pos, gd.getOrderId(), actionHelper, null);
                            // Registering the adapter routes this operation's outcome to onResult
                            // with the row position.
                            operator.setListener(context, this);
                            break;
                        case 26:
                            button.setBackgroundResource(R.drawable.btn_red_no_radius_selector);
                            button.setTextColor(context.getResources().getColor(R.color.white));
                            operator = new ButtonOperations(context, gd.getGoodsInfo().getGoodsId(),
                                    b, pos, gd.getOrderId(), actionHelper, null);
                            operator.setListener(context, this);
                            break;
                        case 27:
                            button.setBackgroundResource(R.drawable.btn_noroung_bg);
                            button.setTextColor(context.getResources().getColor(R.color.f));
                            operator = new ButtonOperations(context, gd.getGoodsInfo().getGoodsId(),
                                    b, pos, gd.getOrderId(), actionHelper, null);
                            operator.setListener(context, this);

                            break;
                        case 28:
                            button.setBackgroundResource(R.drawable.btn_red_no_radius_selector);
                            button.setTextColor(context.getResources().getColor(R.color.white));
                            operator = new ButtonOperations(context, gd.getGoodsInfo().getGoodsId(),
                                    b, pos, gd.getOrderId(), actionHelper, null);
                            operator.setListener(context, this);
                            break;
                        case 25:
                            button.setBackgroundResource(R.drawable.btn_noroung_bg);
                            button.setTextColor(context.getResources().getColor(R.color.f));
                            // Code 25 uses the buyer and goods constructor and registers no
                            // listener, so its outcome never reaches onResult.
                            operator = new ButtonOperations(context, b, gd.getBuyer(), gd.getGoodsInfo(), 2, null);
                            break;
                        case 30:

                            // Code 30 shows only when the goods has a share link and WeChat is
                            // installed. Otherwise the button is still built but is never added to
                            // the layout.
                            visible = (gd.getGoodsInfo().getShareInfo() != null && !StringUtils2.isEmpty(gd.getGoodsInfo().getShareInfo().getLinkUrl()))
                                    && ConnectivityUtils.isWeChatInstalled();
                            button.setBackgroundResource(R.drawable.btn_red_no_radius_selector);
                            button.setTextColor(context.getResources().getColor(R.color.white));
                            operator = new ButtonOperations(context, gd.getGoodsInfo().getGoodsId(),
                                    b, pos, gd.getOrderId(), actionHelper, null);
                            operator.setListener(context, this);
                            break;
                        case 32:
                            button.setBackgroundResource(R.drawable.btn_noroung_bg);
                            button.setTextColor(context.getResources().getColor(R.color.f));
                            // Code 32 opens the price dialog through ToHandPriceClickListener
                            // instead of an operation. Confirming that dialog ends in refreshGoods
                            // with loading shown.
                            button.setOnClickListener(new ToHandPriceClickListener(GoodsSaledControlAdapter.this, gd, position));
                            break;
                        case 41:
                            button.setBackgroundResource(R.drawable.btn_noroung_bg);
                            button.setTextColor(context.getResources().getColor(R.color.f));
                            operator = new ButtonOperations(context, null, b, pos, gd.getOrderId(), null, null);
                            // Codes 41, 36 and 39 get neither a listener nor an action helper. The
                            // operation is given i, the index of this button in the row's button
                            // list.
                            operator.setButtonIndex(i);
                            break;

                        case 36:
                            button.setBackgroundResource(R.drawable.btn_noroung_bg);
                            button.setTextColor(context.getResources().getColor(R.color.f));
                            operator = new ButtonOperations(context, null, b, pos, gd.getOrderId(), null, null);
                            operator.setButtonIndex(i);
                            break;
                        case 39:
                            button.setBackgroundResource(R.drawable.btn_noroung_bg);
                            button.setTextColor(context.getResources().getColor(R.color.f));
                            // Writes the adapter's current filterId into the row's own button
                            // bean, so the change lasts after this bind.
                            b.filterId = this.filterId;
                            operator = new ButtonOperations(context, null, b, pos, gd.getOrderId(), null, null);
                            operator.setButtonIndex(i);
                            break;
                        case 29:
                            button.setBackgroundResource(R.drawable.btn_noroung_bg);
                            button.setTextColor(context.getResources().getColor(R.color.f));
                            operator = new ButtonOperations(context, gd.getGoodsInfo().getGoodsId(),
                                    b, pos, gd.getOrderId(), actionHelper, null);
                            operator.setListener(context, this);
                            break;
                    }

                    // A disabled flag of 1 overrides the colors chosen above. The click handler is
                    // still attached below.
                    if (b.getDisable() == 1) {
                        button.setTextColor(context.getResources().getColor(R.color.white));
                        button.setBackgroundResource(R.drawable.button_unable);
                    }

                    if (operator != null) {
                        button.setOnClickListener(operator);
                    }
                    if (visible)
                        holder.buttonLayout.addView(button);
                } else if (!TextUtils.isEmpty(b.isHide) && "1".equals(b.isHide)) {
                    hiddenButtons.add(b);

                }
            }
            // When any button was marked hidden, a "more" button of 40 x 30 dp with a 9 dp left
            // margin is added after the inline buttons.
            if (!StringUtils2.isListEmpty(hiddenButtons)) {
                // Inflating with a null parent leaves the root without layout params, so
                // brandLayoutParams given to addView below sets its size.
                LinearLayout moreBtn = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_more_btn, null);
                LinearLayout.LayoutParams brandLayoutParams = new LinearLayout.LayoutParams(
                        StringUtils2.dip2px(context, 40), StringUtils2.dip2px(context, 30));
                brandLayoutParams.leftMargin = StringUtils2.dip2px(context, 9);
                moreBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Share availability is checked again each time the popup opens, not when
                        // the row was bound.
                        boolean visible = gd.getGoodsInfo().getShareInfo() != null
                                && (!StringUtils2.isEmpty(gd.getGoodsInfo().getShareInfo().getLinkUrl()))
                                && ConnectivityUtils.isWeChatInstalled();
                        if (popupContent == null) {
                            popupContent = new LinearLayout(context);
                            popupContent.setOrientation(LinearLayout.VERTICAL);
                        }
                        // Popup height is count times 34 dp plus 8 dp. For three hidden buttons
                        // that is 3*34 + 8 = 110 dp, and the width is a fixed 82 dp to match each
                        // item.
                        int count = hiddenButtons.size();
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(StringUtils2.dip2px(context, 82), StringUtils2.dip2px(context, 34));
                        popupWindow = new SelectionPopupWindow(popupContent, StringUtils2.dip2px(context, 82), StringUtils2.dip2px(context,
                                count * 34 + 4 * 2));
                        for (int i = 0; i < hiddenButtons.size(); i++) {
                            // A general operation is built for each hidden button even when a
                            // code-specific handler ends up used. It receives the popup so it can
                            // dismiss it.
                            ButtonOperations o = new ButtonOperations(context, gd.getGoodsInfo().getGoodsId(),
                                    hiddenButtons.get(i), position, gd.getOrderId(), actionHelper, popupWindow);
                            o.setListener(context, GoodsSaledControlAdapter.this);
                            TextView itemView = new TextView(context);
                            itemView.setPadding(0, 0, 0, 0);
                            itemView.setBackground(null);
                            itemView.setGravity(Gravity.CENTER);
                            itemView.setText(hiddenButtons.get(i).getName());
                            itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                            itemView.setTextColor(context.getResources().getColor(R.color.f));
                            boolean ok = false;
                            // A hidden code 30 item is added only when sharing is available, and
                            // its click just dismisses the popup and sets the share type to 1.
                            // When sharing is unavailable it gets no item.
                            if (hiddenButtons.get(i).getCode() == 30 && visible) {
                                ok = true;
                                itemView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        popupWindow.dismiss();
                                        gd.getGoodsInfo().getShareInfo().setType(1);
                                    }
                                });
                            } else if (hiddenButtons.get(i).getCode() != 30) {
                                ok = true;
                                // A hidden code 25 item uses the buyer and goods constructor as
                                // the inline case does, also with no onResult listener.
                                if (hiddenButtons.get(i).getCode() == 25) {
                                    itemView.setOnClickListener(new ButtonOperations(context, hiddenButtons.get(i), gd.getBuyer(), gd.getGoodsInfo(), 2, popupWindow));
                                } else {
                                    itemView.setOnClickListener(o);
                                }
                            }
                            if (ok)
                                popupContent.addView(itemView, params);
                            // A 0.5 dp divider follows every hidden button except the last one in
                            // the list, counted by index.
                            if (i != hiddenButtons.size() - 1) {
                                View line = new View(context);
                                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DimensionKt.dpToPx(0.5f));
                                line.setBackgroundColor(context.getResources().getColor(R.color.c_e1e1e1));
                                popupContent.addView(line, lp);
                            }
                        }
                        // Outside touches dismiss the popup. PopupWindow needs a background
                        // drawable for outside touches to dismiss it on some platform versions.
                        popupWindow.setOutsideTouchable(true);
                        popupWindow.setBackgroundDrawable(new BitmapDrawable());
                        // Clearing the shared container on dismiss is what lets the next opening
                        // rebuild its items without leftovers.
                        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                if (popupContent != null) {
                                    popupContent.removeAllViews();
                                }
                            }
                        });
                        // When there is room below the "more" button, the popup drops down 5 dp
                        // under it with the down-style background. Otherwise it uses a -5 dp
                        // offset with the up-style background.
                        if (PopupUtils.canShowBelow(moreBtn, popupContent)) {
                            popupContent.setBackgroundResource(R.drawable.edit_pop_show_down_bg);
                            popupWindow.showAsDropDown(moreBtn, 0, DimensionKt.dpToPxInt(5), Gravity.END);
                        } else {
                            popupContent.setBackgroundResource(R.drawable.edit_pop_show_up_bg);
                            popupWindow.showAsDropDown(moreBtn, 0, DimensionKt.dpToPxInt(-5), Gravity.END);
                        }
                    }
                });
                // The "more" button is added after every inline button, so it always comes last.
                viewHolder.buttonLayout.addView(moreBtn, brandLayoutParams);
            }

            // First the notice area is shown with all its parts hidden, which clears recycled
            // state. Then one case is chosen: a tip, refund agree/disagree buttons, a refund
            // result text, or nothing, which hides the notice area.
            viewHolder.noticeLayout.setVisibility(View.VISIBLE);
            viewHolder.tipLayout.setVisibility(View.GONE);
            viewHolder.refundResultText.setVisibility(View.GONE);
            viewHolder.refundLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(gd.getTip())) {
                viewHolder.tipLayout.setVisibility(View.VISIBLE);
                viewHolder.tipText.setText(gd.getTip());
                viewHolder.tipDescText.setText(gd.getRefundDescTip());

            } else if (gd.getRefundButton() != null && gd.getRefundButton().size() > 0) {
                viewHolder.refundLayout.setVisibility(View.VISIBLE);
                viewHolder.agreeButton.setVisibility(View.GONE);
                viewHolder.disagreeButton.setVisibility(View.GONE);
                for (ButtonBean b : gd.getRefundButton()) {
                    // Refund code 7 sets up the agree button and code 8 the disagree button, and
                    // both pass the refund remark to their operation. Any other code leaves both
                    // buttons hidden.
                    if (b.getCode() == 7) {
                        viewHolder.agreeButton.setVisibility(View.VISIBLE);
                        viewHolder.agreeButton.setText("同意");
                        ButtonOperations agreeOperator = new ButtonOperations(context, gd.getGoodsInfo().getGoodsId(), b, position, gd.getOrderId(), actionHelper, null, gd.getRefundReaRemark());
                        agreeOperator.setListener(context, this);
                        viewHolder.agreeButton.setOnClickListener(agreeOperator);
                    } else if (b.getCode() == 8) {
                        viewHolder.disagreeButton.setVisibility(View.VISIBLE);
                        viewHolder.disagreeButton.setText("不同意");
                        ButtonOperations disagreeOperator = new ButtonOperations(context, gd.getGoodsInfo().getGoodsId(), b, position, gd.getOrderId(), actionHelper, null, gd.getRefundReaRemark());
                        disagreeOperator.setListener(context, this);
                        viewHolder.disagreeButton.setOnClickListener(disagreeOperator);
                    }
                }
                if (!(gd.getRefundStateTip() == null || gd.getRefundStateTip().equals(""))) {
                    viewHolder.refundRequestText.setVisibility(View.VISIBLE);
                    viewHolder.refundRequestText.setText(gd.getRefundStateTip());
                } else
                    viewHolder.refundRequestText.setVisibility(View.GONE);
                if (!StringUtils2.isEmpty(gd.getRefundReaRemark())) {
                    viewHolder.refundReasonText.setVisibility(View.VISIBLE);
                    viewHolder.refundReasonText.setText(gd.getRefundReaRemark());
                } else viewHolder.refundReasonText.setVisibility(View.GONE);
                if (!(gd.getRefundDescTip() == null || gd.getRefundDescTip().equals(""))) {
                    // The second result text shows only when both the desc tip and the state tip
                    // are non-empty.
                    if (!(gd.getRefundStateTip() == null || gd.getRefundStateTip().equals(""))) {
                        viewHolder.refundXsResultText.setVisibility(View.VISIBLE);
                        viewHolder.refundXsResultText.setText(gd.getRefundDescTip());
                    } else
                        viewHolder.refundXsResultText.setVisibility(View.GONE);
                }
            } else if (!TextUtils.isEmpty(gd.getRefundDescTip())) {
                viewHolder.refundResultText.setVisibility(View.VISIBLE);
                viewHolder.refundResultText.setText(gd.getRefundDescTip());
            } else {
                viewHolder.noticeLayout.setVisibility(View.GONE);
            }
            // A non-empty mark makes the notice area visible even if the chain above hid it.
            if (!TextUtils.isEmpty(gd.mark)) {
                viewHolder.markText.setText(gd.mark);
                viewHolder.markText.setVisibility(View.VISIBLE);
                viewHolder.noticeLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.markText.setVisibility(View.GONE);
            }
        } else {
            // Error mode shows the image and message from setErrorInfo and never shows the retry
            // button.
            viewHolder.errorButton.setVisibility(View.GONE);
            viewHolder.errorImage.setImageResource(errorImageRes);
            viewHolder.errorText.setText(errorMessage);
        }
        return convertView;
    }

    /**
     * A negative position is ignored. Otherwise the stored sale price is updated and every row is
     * rebound.
     */
    public void setSalePrice2(String salePrice, int position) {
        if (position >= 0) {
            goodsList.get(position).getGoodsInfo().setSalePrice(salePrice);
            notifyDataSetChanged();
        }
    }

    /**
     * Flips the bean's flag and the icon in place, then counts across the whole list. For example,
     * with three canDelivery rows and one selected after the toggle, the listener gets (1, 2).
     */
    private void toggleSelected(int position, ViewHolder viewHolder) {
        if (goodsList.get(position).isSelected()) {
            viewHolder.checkImage.setImageResource(R.drawable.icon_unselect);
            goodsList.get(position).setSelected(false);
        } else {
            viewHolder.checkImage.setImageResource(R.drawable.icon_select);
            goodsList.get(position).setSelected(true);
        }
        int selected = 0;
        int unselected = 0;
        for (int i = 0; i < goodsList.size(); i++) {
            if (goodsList.get(i).isSelected() && goodsList.get(i).canDelivery == 1)
                selected++;
            else if (!goodsList.get(i).isSelected() && goodsList.get(i).canDelivery == 1)
                unselected++;
        }
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(selected, unselected);
        }
    }

    /**
     * @param tempIsRef 是否显示加载提示
     * @param pos       列表位置
     */
    final void refreshGoods(boolean tempIsRef, int pos) {
        // Fetches one row again from the server and puts it back at pos. The loading indicator is
        // shown only on request, but both callbacks dismiss it.
        if (tempIsRef) {
            ViewUtils.showLoadingIfAlive(context, true);
        }
        MyReleaseBean releaseItem = goodsList.get(pos);
        BaseRequest req = ApiClient.postRequest("shop/app/goodsPublishRefresh");
        req.setContext(context);
        req.addParam("goodsId", releaseItem.getGoodsInfo().getGoodsId());
        req.addParam("orderId", releaseItem.getOrderId());
        req.addParam("stateId", stateId);
        ((GetRequest) req).execute(new JsonCallback<BaseResponse<MyReleaseBean>>() {
            @Override
            public void onFailure(int status, String message) {
                super.onFailure(status, message);
                ViewUtils.dismissLoading(context);
            }

            @Override
            public void onSuccess(int status, BaseResponse<MyReleaseBean> response) {
                ViewUtils.dismissLoading(context);
                // A failed response with code 101 is not stopped here and is applied if it carries
                // goods info. Any other failure only shows its message.
                if (!response.isSuccess()) {
                    if (response.getCode() != 101) {
                        ToastUtils.show(response.getMsg());
                        return;
                    }
                }
                // The row is replaced only when the data includes goods info. The index is the one
                // captured when the request was made, so it assumes the list has not shifted
                // since.
                if (response.getData() != null && response.getData().getGoodsInfo() != null) {
                    goodsList.set(pos, response.getData());
                    notifyDataSetChanged();

                }
            }
        });
    }

    @Override
    public void onResult(boolean success, int code, String message, int vCode, int position) {
        if (vCode == 801) { // delete
            if (success) {
                // Removing a row shifts every later position, so all rows are rebound and their
                // buttons capture their new positions.
                goodsList.remove(position);
                notifyDataSetChanged();

            } else {
                ToastUtils.show(message);
            }
        } else if (vCode == 7) {
            ((GoodsSaledControlAct) context).getViewPager().setCurrentItem(6, false);
            // The same refresh action is sent for 7 and for a successful 23, so other receivers in
            // the app can reload their order lists.
            context.sendBroadcast(new Intent("com.MIRIVO.sph.action_refresh_order"));
        } else {
            if (success) {
                if (vCode == 23) {
                    context.sendBroadcast(new Intent("com.MIRIVO.sph.action_refresh_order"));
                } else {
                    refreshGoods(false, position);
                }
            } else {
                ToastUtils.show(message);
                if (vCode == 23) {
                    // Only these three codes get the dialog. It receives the code and uses this
                    // adapter as its button listener, so its clicks arrive in onClick.
                    if (code == 900 || code == 901 || code == 902) {
                        dialog = new AuditResultDialog(context, R.style.Theme_LoginWarmDialog, code);
                        dialog.setButtonListener(this);
                        dialog.setupViews();
                    }
                }
            }
        }
    }


    /**
     * Returns the adapter to data mode and clears the error state. The given list is stored as is,
     * without copying.
     */
    public void setData(List<MyReleaseBean> goods, String stateId, String filterId) {
        this.goodsList = goods;
        // The shared inline button size is created only on the first call.
        if (moreBtnLayoutParams == null) {
            moreBtnLayoutParams = new LinearLayout.LayoutParams(
                    StringUtils2.dip2px(context, 75), StringUtils2.dip2px(context, 30));
            moreBtnLayoutParams.leftMargin = StringUtils2.dip2px(context, 9);
        }
        this.stateId = stateId;
        this.errorMessage = null;
        this.errorImageRes = 0;
        this.filterId = filterId;
        this.notifyDataSetChanged();
    }


    public void setActionHelper(ItemClickListener actionHelper) {
        this.actionHelper = actionHelper;
    }

    /**
     * Replaces one button entry of a row in place and rebinds. Both position and index must
     * address existing entries.
     */
    public void replaceButton(ButtonBean button, int position, int index) {
        goodsList.get(position).getButton().set(index, button);
        this.notifyDataSetChanged();
    }


    /**
     * Enters error mode. A null or empty message leaves the adapter showing data, because getCount
     * only checks that the message is non-empty.
     */
    public void setErrorInfo(String message, @DrawableRes int imageRes, int height) {
        this.errorImageRes = imageRes;
        this.errorMessage = message;
        this.errorHeight = height;
        this.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Handles the two AuditResultDialog buttons. Close only dismisses the dialog; the bottom
        // button starts ConsignReleaseSubmitActivity and then dismisses it.
        switch (v.getId()) {

            case R.id.dialog_two_btn_item_closeBtn:
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            case R.id.dialog_two_btn_item_bottom_btn:
                Intent issueGoodIntent = new Intent(context, ConsignReleaseSubmitActivity.class);
                context.startActivity(issueGoodIntent);
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
        }
    }
}
