/*
 * Runs the payment screen for one order. loadData reads the order id and type from the intent, and
 * loadOrderDetail fetches the order: type 3 uses a recall detail endpoint, any other type the
 * general order detail. refreshPayView then rebuilds the channel rows, price and countdown from
 * the fields the reply filled in. Tapping a channel updates selectedPayChannel and selectedIndex,
 * and tapping pay hands them, the fee and the order to a PayHelper kept for the rest of the
 * screen's life. A result with request code 122 makes checkPayResult ask the server whether the
 * order is paid.
 */
package com.MIRIVO.sph.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.MIRIVO.sph.bean.DescNameCodeBean;
import com.MIRIVO.sph.bean.OrderDetailBean;
import com.MIRIVO.sph.business.buy.cashierdesk.base.model.PayWaySetting;
import com.MIRIVO.sph.business.main.MainActivity;
import com.MIRIVO.sph.business.seller.recall.bean.RecallDetailBean;
import com.MIRIVO.sph.business.seller.recall.view.activity.GoodsRecallListActivity;
import com.MIRIVO.sph.callback.CancelListener;
import com.MIRIVO.sph.util.PayHelper;
import com.MIRIVO.sph.util.PriceUtils;
import com.MIRIVO.sph.widget.PayChannelItemView;
import com.MIRIVO.sph.widget.StatusLayout;
import com.MIRIVO.sph.widget.dialog.PayPeriodDialog;
import com.elravia.base.ui.widget.OrderConfirmDialogLauncher;
import com.elravia.sp.R;
import com.garrolia.basekit.api.ApiClient;
import com.elravia.base.repository.bean.BaseResponse;
import com.garrolia.basekit.net.okhttp.GetRequest;
import com.garrolia.basekit.net.okhttp.JsonCallback;
import com.garrolia.basekit.reporterror.ExitAppUtils;
import com.garrolia.basekit.utils.ConnectivityUtils;
import com.garrolia.basekit.utils.StringUtils2;
import com.garrolia.basekit.utils.ToastUtils;
import com.garrolia.basekit.widget.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

public class PayWayAct extends BaseActivity implements View.OnClickListener, CancelListener, StatusLayout.OnRetryListener {
    /**
     * Read from the "key_order_id" extra in loadData and sent with every detail and status
     * request.
     */
    public String orderId;
    /**
     * Package-visible so PayStatusCallback can clear the small loading view that checkPayResult
     * starts.
     */
    StatusLayout statusLayout;
    private TextView priceText;
    private LinearLayout payChannelLayout;
    private TextView countDownView;
    private LinearLayout payButton;
    private TextView warnText;
    private ConfirmDialog cancelDialog;
    /**
     * Remaining pay time in the units onCancel steps by 1000; a negative value greys the pay
     * button and shows zeros.
     */
    private long leftPayTime;
    private String payWayCode;
    private PayHelper payHelper;
    private String needFee;
    /**
     * Created on the first tap on channel "1201" and reused after that, so it keeps the fee it was
     * given when created.
     */
    private PayPeriodDialog installmentDialog;
    /**
     * 3 selects the recall detail endpoint and, on leaving, the recall list screen; any other
     * value, including the default 0, uses the general order detail.
     */
    private int orderType;
    /**
     * Installment count from the general order detail; values above 0 become the preselected
     * installment string in refreshPayView.
     */
    private int fqNum = 0;
    /**
     * Null until a detail reply arrives; for general orders it is the server's list, which
     * removeWechatPay may shorten in place.
     */
    private List<DescNameCodeBean> payChannels = null;
    private String installment;
    /**
     * Stays -1 until the general order detail sets it; 2 hides the countdown, makes onCancel
     * return at once and lets back leave without confirmation.
     */
    private int payTimes = -1;
    /**
     * Index within payChannelLayout of the highlighted row, or -1 for none; the click listener
     * uses it to clear the previous highlight.
     */
    int selectedIndex = -1;
    private String selectedPayChannel;
    /**
     * Set only by the recall detail; 160 stops any channel from being preselected and skips the
     * quit confirmation.
     */
    private int bizType;

    /**
     * Removes the first entry coded "1013" in place, so the change also applies to payChannels;
     * the break stops the for-each right after List.remove, because going on iterating after a
     * removal can throw ConcurrentModificationException.
     */
    private void removeWechatPay(List<DescNameCodeBean> payTypes) {
        for (DescNameCodeBean payType : payTypes) {
            if (payType != null && "1013".equals(payType.getCode())) {
                payTypes.remove(payType);
                break;
            }
        }
    }

    /**
     * Styles the phone number in the warning text with color e and an underline. A tap opens a
     * confirmation dialog whose right button starts the dialer.
     */
    private class DialSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.e));
            ds.setUnderlineText(true);
        }

        @Override
        public void onClick(View widget) {
            OrderConfirmDialogLauncher.show(getDialogHost(), dialog -> {
                dialog.setDescription("拨打   4000-000-000");
                dialog.setLeftText("稍后再说");
                dialog.setRightButton("立即拨打", () -> {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // has to place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000-000-000"));
                    intent.setFlags(268435456);
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_start_int_anim, R.anim.activity_start_out_anim);
                    return null;
                });
                return null;
            });
        }
    }

    /**
     * Shows the small loader and posts the order id to "user/order/isPay". PayStatusCallback hides
     * the loader on both outcomes, and on a bad reply it offers a retry that calls this method
     * again with the same helper.
     */
    final void checkPayResult(PayHelper payHelper) {
        statusLayout.showSmallLoading();
        GetRequest request = ApiClient.postRequest("user/order/isPay");
        request.addParam("orderId", orderId);
        request.setContext(this);
        request.execute(new PayStatusCallback(this, payHelper));
    }

    // Compares the channel against the known channel codes; the result is not used.
    private void matchChannelCode(String payChannel) {
        if (TextUtils.isEmpty(payChannel)) {
            return;
        }
        String code;
        switch (payChannel) {
            case "1013":
                code = "1013";
                break;
            case "1012":
                code = "1012";
                break;
            case "5001":
                code = "5001";
                break;
            default:
                return;
        }
        payChannel.equals(code);
    }

    private View.OnClickListener channelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Every child of payChannelLayout is a PayChannelItemView added in refreshPayView, so
            // this cast holds.
            PayChannelItemView ll = (PayChannelItemView) v;
            ll.setSelected(true);
            selectedPayChannel = ll.getPayChannelType();
            matchChannelCode(selectedPayChannel);
            int currentIndex = payChannelLayout.indexOfChild(ll);
            // Only the previously highlighted row is cleared, found by its stored index, so the
            // children need not be walked; tapping the same row again changes nothing.
            if (selectedIndex >= 0 && selectedIndex != currentIndex) {
                payChannelLayout.getChildAt(selectedIndex).setSelected(false);
            }
            selectedIndex = currentIndex;
            // Channel "1201" opens the installment dialog, which is built once with needFee and on
            // later taps just reopens on the current installment value; any other channel resets
            // the price label to the plain fee.
            if ("1201".equals(selectedPayChannel)) {
                if (installmentDialog == null) {
                    installmentDialog = new PayPeriodDialog(v.getContext());
                    installmentDialog.calculateFees(needFee);
                    installmentDialog.setOwnerActivity(PayWayAct.this);
                }
                installmentDialog.setSelectedPeriod(installment);
                installmentDialog.show();
            } else {
                priceText.setText(String.format("¥%s", PriceUtils.formatPrice(needFee)));
            }
        }
    };

    /**
     * Shows the full-screen loader first; both branches copy the reply into the fields that
     * refreshPayView reads, then call it.
     */
    private void loadOrderDetail() {
        statusLayout.showFullLoading();
        // The recall reply gives no channel list, fqNum or payTimes. So the channels are the fixed
        // WeChat and Alipay pair, and payTimes stays -1, which keeps the countdown shown.
        if (orderType == 3) {
            GetRequest request = ApiClient.postRequest("/shop/appOrder/recall/detail");
            request.addParam("orderId", orderId);
            request.execute(new JsonCallback<BaseResponse<RecallDetailBean>>() {
                                // A failed recall lookup is not retried here: it shows a toast and
                                // closes the screen.
                                @Override
                                public void onFailure(int statusCode, String error_msg) {
                                    super.onFailure(statusCode, error_msg);
                                    ToastUtils.show("订单错误");
                                    finish();
                                }

                                @Override
                                public void onSuccess(int statusCode, BaseResponse<RecallDetailBean> baseResp) {
                                    if (baseResp.isValidData()) {
                                        statusLayout.showSuccess();
                                        leftPayTime = baseResp.getData().getLeftPayTime();
                                        payWayCode = baseResp.getData().getPayWayCode();
                                        needFee = baseResp.getData().getNeedFee();
                                        payChannels = buildDefaultPayChannels();
                                        bizType = baseResp.getData().getBizType();

                                        refreshPayView();
                                    } else {
                                        ToastUtils.show(baseResp.getMsg());
                                    }
                                }
                            }

            );
        } else {
            GetRequest request = ApiClient.postRequest("v3/order/detail");
            request.addParam("orderId", orderId);
            request.addParam("fromType", "pay");
            request.setContext(this);
            request.execute(new JsonCallback<BaseResponse<OrderDetailBean>>() {
                                // On failure the error view is shown with this activity as its
                                // retry listener, so onRetry reloads the detail.
                                @Override
                                public void onFailure(int statusCode, String error_msg) {
                                    super.onFailure(statusCode, error_msg);
                                    statusLayout.showError(PayWayAct.this);
                                }

                                @Override
                                public void onSuccess(int statusCode, BaseResponse<OrderDetailBean> baseResp) {
                                    if (baseResp.getCode() == 0 && baseResp.getData() != null) {
                                        statusLayout.showSuccess();
                                        fqNum = baseResp.getData().fqNum;
                                        leftPayTime = baseResp.getData().getLeftPayTime();
                                        payChannels = baseResp.getData().getPayType();
                                        payWayCode = baseResp.getData().payWayCode;
                                        needFee = baseResp.getData().getNeedFee();
                                        payTimes = baseResp.getData().getPayTimes();
                                        refreshPayView();
                                    } else {
                                        ToastUtils.show(baseResp.getMsg());
                                        statusLayout.showError(PayWayAct.this);
                                    }
                                }

                            }

            );
        }
    }

    /**
     * With payTimes 2 or bizType 160 the page exits at once. Otherwise a confirmation dialog,
     * created once and reused, reports its buttons to onClick: dialog_sph_btn_left leaves and
     * dialog_sph_btn_right stays.
     */
    private void showQuitConfirm() {
        if (payTimes == 2 || bizType == 160) {
            exitPage();
        } else {
            if (cancelDialog == null) {
                cancelDialog = new ConfirmDialog(this, this, this);
                cancelDialog.setMessage("宝贝很容易被抢走哦，确定要放弃付款么？");
                cancelDialog.setStyle(2);
                cancelDialog.setLeftText("去意已决");
                cancelDialog.setRightText("我再想想");
                cancelDialog.setImageRes(R.drawable.payment_hint_pic);
            }
            cancelDialog.show();
        }
    }

    /**
     * Fallback list for recall orders, WeChat ("1013") then Alipay ("1012"), so WeChat becomes the
     * first row when it is installed.
     */
    private List<DescNameCodeBean> buildDefaultPayChannels() {
        List<DescNameCodeBean> payTypes = new ArrayList<>();
        DescNameCodeBean wx = new DescNameCodeBean();
        wx.setCode("1013");
        wx.setName("微信");
        payTypes.add(wx);
        DescNameCodeBean ali = new DescNameCodeBean();
        ali.setCode("1012");
        ali.setName("支付宝");
        payTypes.add(ali);
        return payTypes;
    }

    /**
     * Rebuilds the channel rows from payChannels, then sets price and countdown; a null or empty
     * list returns early and leaves price and countdown untouched.
     */
    private void refreshPayView() {
        this.payChannelLayout.removeAllViews();
        if (fqNum > 0) {
            this.installment = String.valueOf(fqNum);
        }
        List<DescNameCodeBean> payTypes = this.payChannels;
        if (StringUtils2.isEmptyList(payTypes)) {
            return;
        }
        // WeChat is filtered out when the app is missing, and the pay click checks again in case
        // "1013" is still selected.
        if (!ConnectivityUtils.isWeChatInstalled()) {
            removeWechatPay(payTypes);
        }
        for (DescNameCodeBean payType : payTypes) {
            String code = payType.getCode();
            // Codes that are empty or shorter than four characters get no row.
            if (!StringUtils2.isEmptyText(code) && code.length() >= 4) {
                PayChannelItemView channelView = new PayChannelItemView(this);
                channelView.setOnClickListener(this.channelClickListener);
                // The child count before addView is the index the new row will take; for example,
                // with two rows already added, a match gets index 2.
                if (code.equals(payWayCode) && bizType != 160) {
                    selectedPayChannel = code;
                    channelView.setSelected(true);
                    selectedIndex = payChannelLayout.getChildCount();
                }
                PayWaySetting setting = new PayWaySetting("", payType.getCode(), payType.getName(), "", payType.getDesc(), "");
                channelView.bindSetting(setting, false);
                this.payChannelLayout.addView(channelView);
            }
        }
        // If no row matched payWayCode, the first row is selected, except for bizType 160, where
        // nothing starts selected and the user must pick before paying.
        if (selectedIndex < 0 && bizType != 160 && payChannelLayout.getChildCount() > 0) {
            PayChannelItemView channelView = (PayChannelItemView) payChannelLayout.getChildAt(0);
            channelView.setSelected(true);
            selectedPayChannel = channelView.getPayChannelType();
            selectedIndex = 0;
        }
        this.priceText.setText(String.format("¥%s", PriceUtils.formatPrice(needFee)));
        // A time of 0 or more is shown and the pay button gets this listener; a negative time
        // greys the button and removes its listener, so taps do nothing.
        if (payTimes != 2) {
            this.countDownView.setVisibility(View.VISIBLE);
            if (leftPayTime >= 0) {
                // Only the first three parts from toTimeParts are shown, joined with colons after
                // the label.
                String[] day_hour_min_sec = StringUtils2.toTimeParts(leftPayTime);
                this.countDownView.setText(String.format("%s%s:%s:%s", "剩余支付时间", day_hour_min_sec[0], day_hour_min_sec[1], day_hour_min_sec[2]));
                this.payButton.setBackgroundColor(getResources().getColor(R.color.b));
                this.payButton.setOnClickListener(this);
            } else {
                this.payButton.setBackgroundColor(getResources().getColor(R.color.hintcolor));
                this.payButton.setOnClickListener(null);
                this.countDownView.setText(String.format("%s00:00:00", "剩余支付时间"));
            }
        } else {
            this.countDownView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        initStatusBar();
        setContentView(R.layout.activity_pay_way);
        // Paired with detachPresenter in onDestroy.
        attachPresenter(this);
    }

    /**
     * Reached from the error view shown when the general order detail fails.
     */
    @Override
    public void onRetry() {
        loadOrderDetail();
    }

    @Override
    protected void loadData() {
        // Missing extras give a null orderId and orderType 0, which means the general order path.
        orderId = getIntent().getStringExtra("key_order_id");
        orderType = getIntent().getIntExtra("orderType", 0);
        // The pay listener is bound before loading; refreshPayView or onCancel later remove it
        // once the time has run out.
        payButton.setOnClickListener(this);

        // The span runs from the prefix length to the end, so only the number is clickable; for
        // example, a 10-character prefix plus the 12-character number gives a span over indices 10
        // to 22.
        String dialString = getString(R.string.payway_warm) + "4000-000-000";
        int index = getString(R.string.payway_warm).length();
        SpannableStringBuilder spannableString = new SpannableStringBuilder(dialString);
        DialSpan dialClickableSpan = new DialSpan();
        spannableString.setSpan(dialClickableSpan, index, dialString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        warnText.setText(spannableString);
        // LinkMovementMethod lets the ClickableSpan receive taps, and the transparent highlight
        // hides the press color.
        warnText.setMovementMethod(LinkMovementMethod.getInstance());
        warnText.setHighlightColor(getResources().getColor(R.color.transparent));
        loadOrderDetail();
    }

    public int getOrderType() {
        return orderType;
    }

    // Countdown tick: reduces the remaining pay time by one second.
    @Override
    public void onCancel() {
        if (payTimes == 2) {
            return;
        }
        // Each call subtracts 1000, and a result of 0 or less greys and unbinds the button; for
        // example, 1500 becomes 500 and still shows time, then 500 becomes -500 and disables
        // paying.
        if (leftPayTime >= 0) {
            leftPayTime = leftPayTime - 1000L;
            if (leftPayTime > 0) {
                String[] day_hour_min_sec = StringUtils2.toTimeParts(leftPayTime);
                this.countDownView.setText(String.format("%s%s:%s:%s", "剩余支付时间", day_hour_min_sec[0], day_hour_min_sec[1], day_hour_min_sec[2]));
            } else {
                this.payButton.setBackgroundColor(getResources().getColor(R.color.hintcolor));
                this.payButton.setOnClickListener(null);
                this.countDownView.setText(String.format("%s00:00:00", "剩余支付时间"));
            }
        } else {
            this.payButton.setBackgroundColor(getResources().getColor(R.color.hintcolor));
            this.payButton.setOnClickListener(null);
            this.countDownView.setText(String.format("%s00:00:00", "剩余支付时间"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A status check runs only when a PayHelper exists, which means the pay button has been
        // tapped at least once.
        if (requestCode == 122 && this.payHelper != null) {
            checkPayResult(this.payHelper);
        }
    }

    @Override
    public void onBackPressed() {
        showQuitConfirm();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_sph_btn_left:
                // With key_flag 0, the default, leaving calls ExitAppUtils.destroyWithOutActivity
                // with MainActivity and, for recall orders, opens the recall list; any other flag
                // returns RESULT_CANCELED to the caller.
                if (getIntent().getIntExtra("key_flag", 0) == 0) {
                    ExitAppUtils.getInstance().destroyWithOutActivity(MainActivity.class);
                    if (orderType == 3) {
                        openActivity(GoodsRecallListActivity.class);
                    }
                } else {
                    setResult(Activity.RESULT_CANCELED);
                }
                finish();
                break;
            case R.id.dialog_sph_btn_right:
                if (cancelDialog != null) {
                    cancelDialog.dismiss();
                }
                break;
            case R.id.ll_pay:
                // The WeChat check runs before the blank check, so a "1013" selection without
                // WeChat installed gets the specific hint.
                if (!ConnectivityUtils.isWeChatInstalled() && "1013".equals(selectedPayChannel)) {
                    ToastUtils.showRes(R.string.pay_no_wechat_hint, this);
                    return;
                }
                if (StringUtils2.isBlank(selectedPayChannel)) {
                    ToastUtils.show("请选择支付方式");
                    return;
                }
                // The helper is kept after the first tap, so onActivityResult and the retry dialog
                // check the payment through the same instance.
                if (payHelper == null) {
                    payHelper = new PayHelper();
                }
                // All order details are pushed before pay, so each attempt uses the current
                // channel, installment and fee.
                payHelper.setPayChannel(selectedPayChannel, installment);
                payHelper.setNeedFee(needFee);
                payHelper.setOrderId(orderId);
                payHelper.setBizType(bizType);
                payHelper.pay(this, statusLayout);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        detachPresenter();
    }

    /**
     * Reads the installment dialog's chosen period; installmentDialog exists only after channel
     * "1201" has been tapped.
     */
    public void onInstallmentSelected() {
        this.installment = installmentDialog.getSelectedPeriod();
    }

    @Override
    protected void onNormalCreate() {
        // loadData, refreshPayView and the listeners dereference these views, so they must be
        // bound before any of those run.
        priceText = (TextView) findViewById(R.id.tv_price);
        payChannelLayout = (LinearLayout) findViewById(R.id.ll_pay_root);
        countDownView = (TextView) findViewById(R.id.tv_countDown);
        payButton = (LinearLayout) findViewById(R.id.ll_pay);
        warnText = (TextView) findViewById(R.id.tv_warn);
        statusLayout = (StatusLayout) findViewById(R.id.fl_status);
    }
}
