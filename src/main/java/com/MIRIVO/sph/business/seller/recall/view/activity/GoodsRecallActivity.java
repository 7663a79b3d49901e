/*
 * Runs the checkout for recalling one goods item: it reads the goods id from the launching intent,
 * requests a quote from the toRecall endpoint, and fills the address, goods, price and pay-way
 * views from the response. A pay press first checks for a stored error message, a chosen address
 * and a pay way, asks for an SMS verify code when balance is used, then submits the order and
 * hands the result to PayHelper. Once an order id exists, later presses reuse the stored
 * SubmitBean instead of submitting again. After payment, queryPayStatus, startPayPolling and
 * retryCheckPay share checkCount to poll the paid state, ending in the success screen or an unpaid
 * dialog.
 */
package com.MIRIVO.sph.business.seller.recall.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.MIRIVO.sph.bean.AddressInfoBean;
import com.MIRIVO.sph.bean.PayResultInfoBean;
import com.MIRIVO.sph.business.buy.cashierdesk.base.model.PayWaySetting;
import com.MIRIVO.sph.business.buy.order.bean.PayType;
import com.MIRIVO.sph.business.main.MainActivity;
import com.MIRIVO.sph.business.seller.recall.bean.RecallInfoBean;
import com.MIRIVO.sph.business.seller.recall.bean.SubmitBean;
import com.MIRIVO.sph.business.seller.recall.bean.ToRecallBean;
import com.MIRIVO.sph.business.seller.recall.view.widget.PayListView;
import com.MIRIVO.sph.business.seller.recall.view.widget.RecallGoodsItemView;
import com.MIRIVO.sph.pay.confirm.PayConfirmDialog;
import com.MIRIVO.sph.ui.ChooseAddressAct;
import com.MIRIVO.sph.ui.SlidingMenuActivity;
import com.MIRIVO.sph.util.PayHelper;
import com.MIRIVO.sph.util.PhoneUtils;
import com.MIRIVO.sph.widget.StatusLayout;
import com.MIRIVO.sph.widget.dialog.ExpressInfoDialog;
import com.MIRIVO.sph.widget.dialog.PayResultDialog;
import com.MIRIVO.sph.widget.dialog.VerifyCodeDialog;
import com.elravia.base.ext.ContextExtKt;
import com.elravia.base.ext.SpanBuilder;
import com.elravia.base.ui.widget.LoadingView;
import com.elravia.base.ui.widget.OrderConfirmDialogLauncher;
import com.elravia.base.util.AppPrefs;
import com.elravia.sp.R;
import com.garrolia.basekit.api.ApiClient;
import com.elravia.base.repository.bean.BaseResponse;
import com.garrolia.basekit.net.okhttp.BaseRequest;
import com.garrolia.basekit.net.okhttp.GetRequest;
import com.garrolia.basekit.net.okhttp.JsonCallback;
import com.garrolia.basekit.net.okhttp.JsonRequest;
import com.garrolia.basekit.reporterror.ExitAppUtils;
import com.garrolia.basekit.utils.StringUtils2;
import com.garrolia.basekit.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsRecallActivity extends SlidingMenuActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, StatusLayout.OnRetryListener {
    private StatusLayout statusLayout;  //网络加载控件
    private PayHelper payHelper;    //导向第三方支付
    private LoadingView loadingView;    //查询支付结果时显示
    /**
     * Only dismissed in onDestroy.
     */
    private PayResultDialog helperDialog;
    private RelativeLayout noAddressLayout, addressLayout;  //显示地址的区域
    private RecallGoodsItemView goodsItemView;
    private TextView expressFeeText, serviceFeeText, discountText,
            cashTotalFeeText, moneyCostText, totalFeeText;
    private CheckBox moneySelectBox;    //余额处理
    private PayListView payListView;
    private TextView payButton;
    private RelativeLayout cashFeeLayout;   //余额使用区域

    private TextView addressText, contactsText;
    private TextView publishDateText;
    /**
     * Set by handleSubmitCode; while it is non-blank, onGoPayClick toasts it and stops, and
     * because that return comes before any submit, nothing else on this screen clears it.
     */
    private String errorMessage = "";

    /**
     * Full order total from the quote; it is charged and sent when the balance box is unchecked.
     */
    private double totalFee;
    /**
     * Amount left for the payment channel after balance, never below 0.01; it is charged only when
     * the balance box is checked.
     */
    private double payMoney;
    private double cashFee; //可抵扣余额，提交订单时未勾选余额则传0
    /**
     * Taken from the quote response and sent back unchanged in the submit body.
     */
    private String orderToken;
    /**
     * Filled by the first submit that returns an order id; PayHelper and the paid-status query
     * both use it, and together with submitBean it makes later presses skip resubmission.
     */
    private String orderId;
    private String goodsId;
    private String addressId;
    /**
     * Non-empty only when balance covers the whole total; it drives the pay tip in the pay list.
     */
    private String cashTip;
    /**
     * Set by openPay for pay ways 8001 and 8002 and consumed once by onResume to start polling.
     */
    private boolean waitingForPay;
    private SubmitBean submitBean;
    private ExpressInfoDialog expressInfoDialog;
    private VerifyCodeDialog verifyCodeDialog;
    /**
     * Count of failed paid checks in the current polling round; it also sets the polling delay to
     * checkCount times two seconds.
     */
    private long checkCount;

    /**
     * Only the goods id is put in the intent, under key_goods_id, which readGoodsIdExtra reads
     * back.
     */
    public static void start(final Context context, final String goodsId, final String date) {
        final Intent intent = new Intent(context, GoodsRecallActivity.class);
        intent.putExtra("key_goods_id", goodsId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_goods_recall);
    }

    @Override
    public void onRetry() {
        loadToRecallData();
    }

    @Override
    protected void loadData() {
        // goodsId must be read before loadToRecallData, which returns at once when the id is
        // empty.
        readGoodsIdExtra();
        payButton.setOnClickListener(this);
        expressFeeText.setOnClickListener(this);
        loadToRecallData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 122) {
            //从支付页返回，不管成功或是失败都要轮询
            if (payHelper != null) {
                queryPayStatus();
            }
        } else if (resultCode == 1) {
            if (data == null) {
                return;
            }
            AddressInfoBean addressInfoBean = (AddressInfoBean) data.getSerializableExtra("key_addr_data");
            if (addressInfoBean != null) {
                showAddress(addressInfoBean);
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        double payMoneyToShow = isChecked ? payMoney : totalFee;
        payListView.setShowPayTip(!StringUtils2.isEmpty(cashTip) && isChecked);
        moneyCostText.setText(String.format("¥%s", PhoneUtils.formatMoney(payMoneyToShow)));
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.tv_go_pay:
                onGoPayClick();
                break;

            case R.id.rl_address:
            case R.id.rl_no_address:
                openActivityForResult(ChooseAddressAct.class, 0);
                break;

            case R.id.tv_express_info:
                showExpressInfo();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialog(verifyCodeDialog);
        dismissDialog(helperDialog);
        dismissDialog(expressInfoDialog);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (loadingView != null && loadingView.getIsShowing()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (payHelper != null && waitingForPay &&
                (payHelper.getPayWay().equals("8001") || payHelper.getPayWay().equals("8002"))) {
            loadingView.show();
            startPayPolling();
            waitingForPay = false;
        }
    }

    @Override
    protected void onNormalCreate() {
        initStatusBar();
        statusLayout = findViewById(R.id.fl_status);
        noAddressLayout = findViewById(R.id.rl_no_address);
        addressLayout = findViewById(R.id.rl_address);
        goodsItemView = findViewById(R.id.v_goods);
        expressFeeText = findViewById(R.id.tv_express_fee);
        serviceFeeText = findViewById(R.id.tv_service_fee);
        discountText = findViewById(R.id.tv_discount_amount);
        cashTotalFeeText = findViewById(R.id.tv_cash_total_fee);
        moneyCostText = findViewById(R.id.tv_money_cost);
        totalFeeText = findViewById(R.id.tv_total_fee);
        payButton = findViewById(R.id.tv_go_pay);
        moneySelectBox = findViewById(R.id.cb_money_select);
        moneySelectBox.setOnCheckedChangeListener(this);
        payListView = findViewById(R.id.v_pay_list);

        addressText = findViewById(R.id.tv_address);
        contactsText = findViewById(R.id.tv_contacts);
        publishDateText = findViewById(R.id.tv_publish_date);
        loadingView = findViewById(R.id.loading_view);
        TextView expressInfoText = findViewById(R.id.tv_express_info);
        expressInfoText.setOnClickListener(this);
        cashFeeLayout = findViewById(R.id.rl_cash_fee);
        noAddressLayout.setOnClickListener(this);
        addressLayout.setOnClickListener(this);

    }

    /**
     * The order counts as paid only when the code is 0, data is present and isPay is 1; the screen
     * then opens the success page and finishes. Any other answer, including a network failure,
     * goes to retryCheckPay.
     */
    private void queryPayStatus() {
        BaseRequest baseRequest = ApiClient.postRequest("user/order/isPay");
        baseRequest.addParam("orderId", orderId);
        ((GetRequest) baseRequest).setContext(this)
                .execute(new JsonCallback<BaseResponse<PayResultInfoBean>>() {
                    @Override
                    public void onFailure(final int errorType, final String msg) {
                        super.onFailure(errorType, msg);
                        retryCheckPay();
                    }

                    @Override
                    public void onSuccess(final int reqType, final BaseResponse<PayResultInfoBean> response) {
                        if (response.getCode() == 0 && response.getData() != null && response.getData().getIsPay() == 1) {
                            loadingView.hide();
                            GoodsRecallSuccessActivity.start(GoodsRecallActivity.this, orderId);
                            finish();
                            overridePendingTransition(R.anim.activity_start_int_anim, R.anim.activity_start_out_anim);
                            checkCount = 0;
                        } else {
                            retryCheckPay();
                        }
                    }
                });
    }

    /**
     * Example: the first failed check raises checkCount to 1 and polls again after 2 seconds; a
     * second failure raises it to 2, hides loading and shows the unpaid dialog. Both exits reset
     * it to 0 for the next round.
     */
    private void retryCheckPay() {
        //最多查询两次，仍未支付则提示
        if (++checkCount < 2) {
            startPayPolling();
        } else {
            loadingView.hide();
            showUnpaidDialog();
            checkCount = 0;
        }
    }

    /**
     * A missing address clears addressId, which makes checkAddressSelected fail, and swaps to the
     * no-address row; text is filled only for a real address.
     */
    private void showAddress(AddressInfoBean address) {
        addressId = StringUtils2.isNull(address) ? "" : address.getAddressId();
        addressLayout.setVisibility(StringUtils2.isNull(address) ? View.GONE : View.VISIBLE);
        noAddressLayout.setVisibility(StringUtils2.isNull(address) ? View.VISIBLE : View.GONE);
        if (StringUtils2.isNull(address)) {
            return;
        }
        addressText.setText(String.format("%s %s", address.getCity(), address.getAddress()));
        contactsText.setText(String.format("%s  %s", address.getContactName(), address.getPhone()));
    }

    /**
     * Splits the server total into what goes to the payment channel (payMoney) and what is taken
     * from balance (cashFee) when the balance box is checked; the box is unchecked further down.
     * Example: total 50 and balance 20 gives payMoney 30 and cashFee 20.
     * Total 50 and balance 60 gives needPay -10, so payMoney is 0.01 and cashFee is 49.99. With
     * the box unchecked, the full total is paid and no balance is used.
     */
    private void showPriceInfo(ToRecallBean bean) {
        totalFee = bean.getTotalFee();
        double cashTotalFee = bean.getCashTotalFee();
        expressFeeText.setText(String.format("¥%s", PhoneUtils.formatMoney(bean.getExpressFee())));
        serviceFeeText.setText(String.format("¥%s", PhoneUtils.formatMoney(bean.getServiceFee())));
        discountText.setText(String.format("-¥%s", PhoneUtils.formatMoney(bean.getDiscountAmount())));
        totalFeeText.setText(String.format("¥%s", PhoneUtils.formatMoney(bean.getTotalFee())));
        double usedCash = bean.getCashTotalFee();
        double needPay = bean.getTotalFee() - usedCash;
        //最低支付1分钱
        payMoney = needPay <= 0 ? 0.01 : needPay;
        moneyCostText.setText(String.format("¥%s", PhoneUtils.formatMoney(totalFee)));
        // The balance row shows only when there is balance, the server allows its use and the
        // total is above 0.01; otherwise the box is also disabled.
        boolean showCashFee = cashTotalFee > 0 && bean.isCanUseCashFee() && bean.getTotalFee() > 0.01;
        cashFeeLayout.setVisibility(showCashFee ? View.VISIBLE : View.GONE);
        moneySelectBox.setEnabled(showCashFee);
        // Every quote binding starts with balance unused, matching the totalFee shown as the cost
        // just above.
        moneySelectBox.setChecked(false);
        cashTip = needPay <= 0 ? "为保障您的账户安全，您需最低支付1分钱" : "";
        //以0.01为准，提交订单使用余额抵扣-1分
        cashFee = StringUtils2.isEmpty(cashTip) ? usedCash : bean.getTotalFee() - 0.01;
        // Shows cashFee, not the raw balance, so the over-balance case displays 49.99 for a total
        // of 50.
        cashTotalFeeText.setText(String.format("可抵扣余额：¥%s", PhoneUtils.formatMoney(cashFee)));
    }

    /**
     * Without recall info the goods views stay unbound; only the publish time and the item view
     * are filled.
     */
    private void showGoodsInfo(ToRecallBean bean) {
        RecallInfoBean goodsInfo = bean.getRecallInfoBean();
        if (StringUtils2.isNull(goodsInfo)) {
            return;
        }
        publishDateText.setText(String.format("发布时间：%s", goodsInfo.getPublishTime()));
        goodsItemView.bindGoods(goodsInfo.getGoodsId(),
                "", goodsInfo.getBrandName(), goodsInfo.getGoodsName(),
                goodsInfo.getGoodsThumb(), goodsInfo.getUsageStateName(), "", -1);
    }

    /**
     * Sends the stored mobile number plus the sendType, ticket and randstr supplied by the verify
     * dialog. A zero code does nothing here, since the code itself comes back through
     * onCodeEntered.
     */
    private void requestVerifyCode(String sendType, String ticket, String randStr) {
        BaseRequest baseRequest = ApiClient.postRequest("shop/app/verifyCode");
        ((GetRequest)
                baseRequest.addParam("mobile", AppPrefs.INSTANCE.getMobile()))
                .addParam("type", "3").addParam("sendType", sendType).addParam("ticket", ticket).addParam("randstr", randStr).
                setContext(this)
                .execute(new JsonCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(final int reqType, final BaseResponse response) {
                        // On a non-zero code the dialog countdown is stopped and the server
                        // message is toasted.
                        if (response.getCode() != 0) {
                            if (verifyCodeDialog != null) {
                                verifyCodeDialog.cancelCountdown();
                            }
                            ToastUtils.show(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Uses request code 13; the chosen address still arrives through the resultCode 1 branch of
     * onActivityResult.
     */
    private void showNoAddressDialog() {
        OrderConfirmDialogLauncher.show(getSupportFragmentManager(), builder -> {
            builder.setDescription("您还没有收货地址哦，赶快添加一个吧");
            builder.setLeftText("取消");
            builder.setRightButton("去添加", () -> {
                startActivityForResult(new Intent(this, ChooseAddressAct.class), 13);
                return null;
            });
            return null;
        });
    }

    /**
     * The only button finishes the activity, so quote failures and submit errors both leave the
     * screen.
     */
    private void showErrorDialog(String errorMessage) {
        OrderConfirmDialogLauncher.show(getSupportFragmentManager(), builder -> {
            builder.setDescription(errorMessage);
            builder.setRightButton("确定", () -> {
                finish();
                return null;
            });
            return null;
        });
    }

    /**
     * The dialog cannot be cancelled; its single action calls ExitAppUtils.destroyWithOutActivity
     * with MainActivity and then opens GoodsRecallListActivity with 1.
     */
    private void showUnpaidDialog() {
        SpanBuilder spanBuilder = new SpanBuilder("———", new ForegroundColorSpan(getResources().getColor(R.color.c_e7e7e7)));
        spanBuilder.appendSpan("  温馨提示  ", new ForegroundColorSpan(getResources().getColor(R.color.c_666666)));
        spanBuilder.appendSpan("———", new ForegroundColorSpan(getResources().getColor(R.color.c_e7e7e7)));
        spanBuilder.appendText("\n· 如您的银行账户已经扣款，请联系客服");
        spanBuilder.appendText("\n· 如遇上支付超限额，建议先将钱充值到 支付宝或者微信余额，即可轻松支付。");
        PayConfirmDialog dialog = new PayConfirmDialog();
        dialog.setCancelable(false);
        dialog.setTopIconRes(R.drawable.icon_highlevel_tip);
        dialog.setTitle("您还未完成支付");
        dialog.setSubSmallDesc(spanBuilder);
        dialog.setLeftText(ContextExtKt.getStringById(R.string.txt_i_know));
        dialog.setLeftAction(() -> {
            ExitAppUtils.getInstance().destroyWithOutActivity(MainActivity.class);
            GoodsRecallListActivity.start(this, 1);
            return null;
        });
        dialog.show(getSupportFragmentManager(), "dialog_order_confirm");
    }


    /**
     * Order matters: showPriceInfo sets cashTip before setPayWays receives it, and it unchecks the
     * box, so setShowPayTip then gets false.
     */
    private void bindRecallData(ToRecallBean toRecallBean) {
        if (toRecallBean == null) return;
        AddressInfoBean addressInfoBean = toRecallBean.getAddressInfoBean();
        ArrayList<PayWaySetting> payWaySettings = toRecallBean.getPayWaySettings();
        orderToken = toRecallBean.getOrderToken();
        showAddress(addressInfoBean);
        showGoodsInfo(toRecallBean);
        showPriceInfo(toRecallBean);
        payListView.setPayWays(payWaySettings, cashTip);
        payListView.setShowPayTip(moneySelectBox.isChecked());
    }

    /**
     * One dialog is created and reused; it is not shown while the activity is finishing or when
     * already visible.
     */
    private void showExpressInfo() {
        if (expressInfoDialog == null) {
            expressInfoDialog = new ExpressInfoDialog(this);
        }
        if (!isFinishing() && !expressInfoDialog.isShowing()) {
            expressInfoDialog.show();
        }
    }

    /**
     * The callback is wired and showVerifyDialog is called only when the dialog is first created;
     * later calls only reshow it. An entered code goes straight to submitRecall.
     */
    private void showVerifyCodeDialog() {
        if (verifyCodeDialog == null) {
            verifyCodeDialog = new VerifyCodeDialog(this, AppPrefs.INSTANCE.getMobile());
            verifyCodeDialog.setCallback(new VerifyCodeDialog.VerifyCodeCallback() {
                @Override
                public void onSendRequested(String sendType, String ticket, String randStr) {
                    requestVerifyCode(sendType, ticket, randStr);
                }

                @Override
                public void onCodeEntered(String code) {
                    submitRecall(code);

                }
            });
            verifyCodeDialog.showVerifyDialog();
        }

        if (!isFinishing() && !verifyCodeDialog.isShowing()) {
            verifyCodeDialog.show();
        }
    }

    /**
     * With an order already created, the stored submit result is reused, so a second press neither
     * resubmits nor needs a new order.
     */
    private void submitRecall(String verifyCode) {
        if (submitBean != null && !TextUtils.isEmpty(orderId)) {
            confirmPayHint(submitBean);
            return;
        }
        JsonRequest jsonRequest = ApiClient.getUploadRequest("/shop/appOrder/recall/submit");
        jsonRequest.setJsonBody(buildSubmitJson(verifyCode));
        jsonRequest.execute(new JsonCallback<BaseResponse<SubmitBean>>() {
            @Override
            public void onFailure(int errorType, String msg) {
                super.onFailure(errorType, msg);
                // A submit failure shows a dialog whose button finishes the screen.
                showErrorDialog("订单错误");
            }

            @Override
            public void onSuccess(final int reqType, final BaseResponse<SubmitBean> response) {
                if (StringUtils2.isNull(response.getData())) {
                    // The recalled error code only toasts and greys the pay button; any other code
                    // without data ends in the finishing error dialog.
                    if (handleSubmitCode(response)) {
                        ToastUtils.show(response.getMsg());
                    } else {
                        showErrorDialog(response.getMsg());
                    }
                } else {
                    // Data without a valid order id leaves the screen unchanged and stores
                    // nothing, so the next press submits again.
                    if (!response.isValidData() || StringUtils2.isEmpty(response.getData().getOrderId())) {
                        return;
                    }
                    submitBean = response.getData();
                    orderId = response.getData().getOrderId();
                    if (!TextUtils.isEmpty(response.getData().getHintDesc())) {
                        PayConfirmDialog dialog = PayConfirmDialog.Factory.create();
                        dialog.setCancelable(false);
                        dialog.setSubDesc(response.getData().getHintDesc());
                        dialog.setRightText("继续支付");
                        dialog.setRightAction(() -> {
                            openPay(submitBean);
                            return null;
                        });
                        dialog.show(getSupportFragmentManager(), "dialog_order_confirm");
                    } else {
                        openPay(submitBean);
                    }
                }
            }
        });
    }

    /**
     * Same hint step as after a fresh submit: show the server hint and pay on its button, or pay
     * at once when there is no hint.
     */
    private void confirmPayHint(SubmitBean submitBean) {
        if (!TextUtils.isEmpty(submitBean.getHintDesc())) {
            PayConfirmDialog dialog = PayConfirmDialog.Factory.create();
            dialog.setCancelable(false);
            dialog.setSubDesc(submitBean.getHintDesc());
            dialog.setRightText("继续支付");
            dialog.setRightAction(() -> {
                openPay(submitBean);
                return null;
            });
            dialog.show(getSupportFragmentManager(), "dialog_order_confirm");
        } else {
            openPay(submitBean);
        }
    }

    /**
     * An empty addressId prompts the user to add an address instead of continuing.
     */
    private boolean checkAddressSelected() {
        if (StringUtils2.isEmpty(addressId)) {
            showNoAddressDialog();
            return false;
        }
        return true;
    }

    @SuppressLint("AutoDispose")
    private void startPayPolling() {
        Observable.just("checkIsPay")
                .delay(checkCount * 2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(final Disposable disposable) {
                    }

                    @Override
                    public void onNext(final String s) {
                        queryPayStatus();
                    }

                    @Override
                    public void onError(final Throwable t) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Returns true after toasting when errorMessage is not blank, which stops the pay press.
     */
    private boolean showErrorMessageIfAny() {
        boolean isMsgNull = !StringUtils2.isBlank(errorMessage);
        if (isMsgNull) {
            ToastUtils.show(errorMessage);
        }
        return isMsgNull;
    }

    private void onGoPayClick() {
        // Each press starts a fresh polling count before any payment begins.
        checkCount = 0;
        // Checks run in order and stop at the first that fails: stored error, address, pay way.
        if (showErrorMessageIfAny() || !checkAddressSelected() || !payListView.checkPayWay()) return;
        if (isCashPaySelected()) {
            // Using balance needs an SMS code; other payments submit with an empty code.
            showVerifyCodeDialog();
        } else {
            submitRecall("");
        }
    }

    /**
     * Asks for a quote for one unit of the current goods; a JSON error is only logged and the
     * partly built object is still returned.
     */
    private JSONObject buildToRecallJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject recallGoods = new JSONObject();
            recallGoods.put("goodsId", goodsId);
            recallGoods.put("num", 1);
            JSONArray goodsArray = new JSONArray();
            goodsArray.put(recallGoods);
            jsonObject.put("goods", goodsArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private void loadToRecallData() {
        // Without a goods id nothing is requested and the loading state is never shown.
        if (StringUtils2.isEmpty(goodsId)) return;
        statusLayout.showFullLoading();
        JsonRequest jsonRequest = ApiClient.getUploadRequest("/shop/appOrder/recall/toRecall");
        jsonRequest.setJsonBody(buildToRecallJson());
        jsonRequest.execute(new JsonCallback<BaseResponse<ToRecallBean>>() {

            @Override
            public void onFailure(int errorType, String msg) {
                super.onFailure(errorType, msg);
                // A failed quote request shows the error dialog that finishes the screen.
                showErrorDialog("订单错误");
            }

            @Override
            public void onSuccess(final int reqType, final BaseResponse<ToRecallBean> response) {
                // Missing data also ends in the finishing error dialog; only real data shows
                // content and binds it.
                if (StringUtils2.isNull(response.getData())) {
                    showErrorDialog(response.getMsg());
                } else {
                    statusLayout.showSuccess();
                    bindRecallData(response.getData());
                }
            }
        });
    }

    /**
     * With the balance box checked, money and cashFee are the values last computed in
     * showPriceInfo; unchecked, the full total and 0 are sent. num is sent as the string
     * "1" here and as the number 1 in the quote request.
     */
    private JSONObject buildSubmitJson(final String verifyCode) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("money", moneySelectBox.isChecked() ? payMoney : totalFee);
            jsonObject.put("verifyCode", verifyCode);
            jsonObject.put("selectCash", moneySelectBox.isChecked() ? 1 : 0);
            jsonObject.put("deliveryType", "0");
            jsonObject.put("addressId", addressId);
            jsonObject.put("cashFee", moneySelectBox.isChecked() ? cashFee : 0);
            jsonObject.put("payWay", payListView.getCurrentPayWay().getCode());
            jsonObject.put("bizType", "160");
            jsonObject.put("orderToken", orderToken);
            JSONArray jsonArray = new JSONArray();
            JSONObject goodsItem = new JSONObject();
            goodsItem.put("num", "1");
            goodsItem.put("goodsId", goodsId);
            jsonArray.put(goodsItem);
            jsonObject.put("goods", jsonArray);
        } catch (Exception e) {
            // Exceptions are only logged, so a partly built body can still be sent.
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * When the extra is missing, goodsId stays null and loadToRecallData does nothing.
     */
    private void readGoodsIdExtra() {
        if (getIntent().hasExtra("key_goods_id")) {
            goodsId = getIntent().getStringExtra("key_goods_id");
        }
    }

    private boolean handleSubmitCode(BaseResponse response) {
        // For the recalled code the pay button turns grey and the message is kept, so later
        // presses toast it and stop; any other code clears the message, restores the red button
        // and returns false.
        if (response.getCode() == ToRecallBean.RECALLED_ERROR_CODE) {
            payButton.setBackgroundColor(getResources().getColor(R.color.color_grey_555555));
            errorMessage = response.getMsg();
            return true;
        } else {
            errorMessage = "";
        }
        payButton.setBackgroundColor(getResources().getColor(R.color.c_fb5f5c));
        return false;
    }

    private boolean isCashPaySelected() {
        // Balance counts as chosen only when its row is visible and the box is checked.
        return cashFeeLayout.getVisibility() == View.VISIBLE && moneySelectBox.isChecked();
    }

    private void openPay(final SubmitBean submitBean) {
        //开始支付
        if (payHelper == null) {
            payHelper = new PayHelper();
        }
        String payWay = payListView.getCurrentPayWay().getCode();
        payHelper.setOrderId(orderId);
        payHelper.setPayWay(payWay, "");
        // For pay ways 8001 and 8002 the pay URL comes from the first matching entry in
        // submitBean.payType; with no match no URL is set.
        if (payWay.equals("8001") || payWay.equals("8002")) {
            List<PayType> payTypes = submitBean.payType;
            for (int i = 0; i < payTypes.size(); i++) {
                if (payTypes.get(i).getCode().equals(payWay)) {
                    payHelper.setPayUrl(payTypes.get(i).getPayUrl());
                    break;
                }
            }
        }
        // Same amount as the submit body, turned into a string by concatenation, so 30.0 becomes
        // "30.0".
        payHelper.setMoney((moneySelectBox.isChecked() ? payMoney : totalFee) + "");
        payHelper.setBizType(160);
        payHelper.pay(GoodsRecallActivity.this, statusLayout);
        // Only these two pay ways are polled from onResume; others depend on onActivityResult with
        // request code 122.
        if (payWay.equals("8002") || payWay.equals("8001")) {
            waitingForPay = true;
        }
    }
}
