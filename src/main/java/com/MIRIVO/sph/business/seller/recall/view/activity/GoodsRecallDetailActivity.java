/*
 * Shows the detail screen for one recall order and lets the user cancel, pay, finish or follow a
 * link for it. `initView` sets the layout, then `loadData` reads the order id extra, binds the
 * views and calls `loadDetail`; this order matters because `loadDetail` needs both `orderId` and
 * `statusLayout`. A successful response flows through `showDetail` into the state, address, goods,
 * fee and order-info sections and restarts the payment countdown. Successful cancel and finish
 * calls go through `refreshAfterChange`, which reloads the screen and signals the list pages. A
 * weakly held `PayCountDownTimer` updates the remaining-time text each second and reloads the
 * detail when it runs out.
 */
package com.MIRIVO.sph.business.seller.recall.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LiveEventBus;

import com.MIRIVO.sph.recall.list.RecallListFragment;
import com.MIRIVO.sph.bean.AddressInfoBean;
import com.MIRIVO.sph.bean.ButtonBean;
import com.MIRIVO.sph.business.buy.cashierdesk.base.BaseCashierDeskActivity;
import com.MIRIVO.sph.business.seller.recall.bean.RecallDetailBean;
import com.MIRIVO.sph.business.seller.recall.bean.RecallInfoBean;
import com.MIRIVO.sph.business.seller.recall.view.widget.OrderButtonLayout;
import com.MIRIVO.sph.business.seller.recall.view.widget.RecallGoodsItemView;
import com.MIRIVO.sph.ui.SlidingMenuActivity;
import com.MIRIVO.sph.util.PhoneUtils;
import com.MIRIVO.sph.widget.StatusLayout;
import com.elravia.base.ui.widget.OrderConfirmDialogLauncher;
import com.elravia.sp.R;
import com.garrolia.basekit.api.ApiClient;
import com.elravia.base.repository.bean.BaseResponse;
import com.garrolia.basekit.net.okhttp.BaseRequest;
import com.garrolia.basekit.net.okhttp.GetRequest;
import com.garrolia.basekit.net.okhttp.JsonCallback;
import com.garrolia.basekit.net.okhttp.JsonRequest;
import com.garrolia.basekit.utils.StringUtils2;
import com.garrolia.basekit.utils.ToastUtils;
import com.garrolia.basekit.utils.UriRouter;
import com.garrolia.basekit.utils.ViewUtils;

import java.lang.ref.WeakReference;

/**
 * Receives taps from the order button row through `onButtonClick`, and taps from the copy, cancel
 * and pay views through `onClick`.
 */
public class GoodsRecallDetailActivity extends SlidingMenuActivity implements
        OrderButtonLayout.ButtonClickListener, View.OnClickListener {

    private RecallGoodsItemView goodsItemView;
    private TextView stateNameView;
    private TextView stateDescView;
    private TextView contactsView;
    private TextView expressFeeView;
    private TextView serviceFeeView;
    private TextView discountFeeView;
    private TextView cashFeeView;
    private FrameLayout cashFeeLayout;
    private TextView realMoneyView;
    private TextView orderIdView;
    private TextView recallTimeView;
    private TextView payWayView;
    private TextView payTimeView;
    private TextView expressTimeView;
    private TextView finishTimeView;
    private TextView addressView;
    private TextView publishDateView;
    private TextView moneyCostView;
    private TextView cancelView;
    private TextView goPayView;
    private AppCompatTextView hintTextView;
    private AppCompatTextView hintDetailTextView;
    private LinearLayout orderIdLayout;
    private RelativeLayout stateLayout;
    private RelativeLayout hintLayout;
    private HorizontalScrollView normalButtonLayout;
    private FrameLayout bottomLayout;

    private OrderButtonLayout<RecallDetailBean> orderButtonLayout;
    private LinearLayout toPayLayout;
    /**
     * Holds at most one live timer. `startCountDown` replaces it, `stopCountDown` cancels it, and
     * it is cleared only in `onDestroy`.
     */
    private PayCountDownTimer countDownTimer;
    private StatusLayout statusLayout;
    /**
     * Set from the "key_order_id" extra. It stays null when that extra is missing, and then
     * `loadDetail`, `finishRecall` and `cancelOrder` all return without a request.
     */
    private String orderId;

    /**
     * The extra key must match the one `readOrderIdExtra` reads. `GoodsRecallSuccessActivity`
     * builds its own intent with this same key.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, GoodsRecallDetailActivity.class);
        intent.putExtra("key_order_id", orderId);
        context.startActivity(intent);
    }

    /**
     * Posts `orderId` and shows a full-screen loader until the reply arrives. This runs on first
     * load, after a cancel or finish, and when the pay countdown ends.
     */
    private void loadDetail() {
        if (StringUtils2.isEmpty(orderId)) {
            return;
        }

        // `statusLayout` is assigned in `bindViews`, which is why `loadData` calls `bindViews`
        // before this method.
        statusLayout.showFullLoading();
        BaseRequest request = ApiClient.postRequest("/shop/appOrder/recall/detail");
        request.addParam("orderId", orderId);
        ((GetRequest) request)
                .execute(new JsonCallback<BaseResponse<RecallDetailBean>>() {

                    @Override
                    public void onFailure(int errNo, String errMsg) {
                        super.onFailure(errNo, errMsg);
                        ToastUtils.show("订单错误");
                        statusLayout.showError("订单错误", null);
                    }

                    @Override
                    public void onSuccess(int errNo, BaseResponse<RecallDetailBean> response) {
                        // The loader is cleared before the validity check so that an invalid
                        // payload can replace it with the server's message through `showError`.
                        statusLayout.showSuccess();
                        if (response.isValidData()) {
                            showDetail(response.getData());
                        } else {
                            statusLayout.showError(response.getMsg(), null);
                            ToastUtils.show(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Only the right-hand confirm button triggers `cancelOrder`; the left button just closes the
     * dialog. Both lambdas return null because the launcher's callback types expect a return
     * value.
     */
    private void confirmCancel(String orderId) {
        OrderConfirmDialogLauncher.show(GoodsRecallDetailActivity.this.getSupportFragmentManager(), dialog -> {
            dialog.setDescription("确定要取消订单？ ");
            dialog.setLeftText("取消");
            dialog.setRightButton("确定", () -> {
                cancelOrder(orderId);
                return null;
            });
            return null;
        });
    }

    /**
     * Does nothing when there is no button or its `jumpUrl` is empty; otherwise it hands the URL
     * to `UriRouter`.
     */
    private void openButtonJump(ButtonBean buttonBean) {
        if (buttonBean == null || TextUtils.isEmpty(buttonBean.jumpUrl)) {
            return;
        }
        UriRouter.openUrl(this, buttonBean.jumpUrl);
    }

    /**
     * The loading overlay is dismissed on both failure and success. Only a successful response
     * refreshes the screen and the list pages; any other response shows its message as a toast.
     */
    private void finishRecall(String orderId) {
        if (StringUtils2.isEmpty(orderId)) {
            return;
        }

        ViewUtils.showLoading(GoodsRecallDetailActivity.this);
        BaseRequest request = ApiClient.getUploadRequest("shop/appOrder/recall/finish");
        request.addParam("orderId", orderId);
        ((JsonRequest) request)
                .execute(new JsonCallback<BaseResponse>() {
                    @Override
                    public void onFailure(int errNo, String errMsg) {
                        super.onFailure(errNo, errMsg);
                        ViewUtils.dismissLoadingFragment(GoodsRecallDetailActivity.this);
                    }

                    @Override
                    public void onSuccess(int errNo, BaseResponse response) {
                        ViewUtils.dismissLoadingFragment(GoodsRecallDetailActivity.this);
                        if (response.isSuccess()) {
                            refreshAfterChange();
                        } else {
                            ToastUtils.show(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Opens the shared cashier screen for this order and passes the fixed referrer string
     * "pay_refer_recall".
     */
    private void goToCashier(String orderId) {
        BaseCashierDeskActivity.start(this, orderId, "pay_refer_recall");
    }

    /**
     * Leaves `orderId` untouched (null) when the intent carries no such extra.
     */
    private void readOrderIdExtra() {
        if (getIntent().hasExtra("key_order_id")) {
            orderId = getIntent().getStringExtra("key_order_id");
        }
    }

    /**
     * This must run after `setContentView` in `initView` and before any show or update method,
     * because those methods dereference these fields. The order id row, its text and the copy view
     * all share one click case, so tapping any of them copies the id.
     */
    private void bindViews() {
        stateLayout = findViewById(R.id.rl_state_view);
        stateNameView = findViewById(R.id.tv_state_name);
        stateDescView = findViewById(R.id.tv_state_desc);
        contactsView = findViewById(R.id.tv_contacts);
        addressView = findViewById(R.id.tv_address);
        publishDateView = findViewById(R.id.tv_publish_date);
        goodsItemView = findViewById(R.id.v_goods);

        expressFeeView = findViewById(R.id.tv_express_fee);
        serviceFeeView = findViewById(R.id.tv_service_fee);
        discountFeeView = findViewById(R.id.tv_discount_fee);
        cashFeeLayout = findViewById(R.id.fl_cash_fee);
        cashFeeView = findViewById(R.id.tv_cash_fee);
        realMoneyView = findViewById(R.id.tv_real_money);

        orderIdLayout = findViewById(R.id.ll_order_id);
        orderIdView = findViewById(R.id.tv_order_id);
        TextView copyIdView = findViewById(R.id.tv_copy_id);
        recallTimeView = findViewById(R.id.tv_recall_time);
        payWayView = findViewById(R.id.tv_pay_way);
        payTimeView = findViewById(R.id.tv_pay_time);
        expressTimeView = findViewById(R.id.tv_express_time);
        finishTimeView = findViewById(R.id.tv_finish_time);

        orderButtonLayout = findViewById(R.id.v_order_button);
        toPayLayout = findViewById(R.id.ll_to_pay);
        moneyCostView = findViewById(R.id.tv_money_cost);
        cancelView = findViewById(R.id.tv_cancel);
        goPayView = findViewById(R.id.tv_go_pay);
        normalButtonLayout = findViewById(R.id.layout_normal_btn);
        bottomLayout = findViewById(R.id.bottom_layout);
        statusLayout = findViewById(R.id.fl_status);
        hintLayout = findViewById(R.id.hint_layout);
        hintTextView = findViewById(R.id.hint_tv);
        hintDetailTextView = findViewById(R.id.hint_detail_tv);

        orderIdLayout.setOnClickListener(this);
        orderIdView.setOnClickListener(this);
        copyIdView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        goPayView.setOnClickListener(this);
    }

    /**
     * Posts "refresh" on the `LiveEventBus` channel named after `RecallListFragment`'s simple
     * class name, so list pages observing that channel can reload as well.
     */
    private void refreshAfterChange() {
        loadDetail();
        LiveEventBus.get().with(RecallListFragment.class.getSimpleName())
                .post("refresh");
    }

    /**
     * A null address leaves the previous text in place. The address is written as "city address"
     * with one space, and the contact as "name  phone" with two spaces.
     */
    private void showAddress(AddressInfoBean userAddress) {
        if (StringUtils2.isNull(userAddress)) {
            return;
        }
        addressView.setText(String.format("%s %s", userAddress.getCity(), userAddress.getAddress()));
        contactsView.setText(String.format("%s  %s", userAddress.getContactName(), userAddress.getPhone()));
    }

    /**
     * Overwrites the state description that `updateState` set, using the same "剩…自动取消" format.
     * Called once from `showDetail` and then on every timer tick. A non-positive value leaves the
     * text unchanged.
     */
    private void showLeftPayTime(long leftTime) {
        if (leftTime > 0) {
            String content = StringUtils2.formatLeftTime(leftTime);
            stateDescView.setText(String.format("剩%s自动取消", content));
        }
    }

    /**
     * Discount and cash deductions are shown with a minus sign. The cash row is hidden when its
     * value is zero or below, but its text is still written. The summary total and the bottom pay
     * bar both show `payFee`, formatted with `formatPayFee` instead of `formatMoney`.
     */
    private void showFees(RecallDetailBean detail) {
        expressFeeView.setText(String.format("¥%s", PhoneUtils.formatMoney(detail.getExpressFee())));
        serviceFeeView.setText(String.format("¥%s", PhoneUtils.formatMoney(detail.getServiceFee())));
        discountFeeView.setText(String.format("-¥%s", PhoneUtils.formatMoney(detail.getDiscountFee())));
        cashFeeLayout.setVisibility(detail.getCashFee() <= 0 ? View.GONE : View.VISIBLE);
        cashFeeView.setText(String.format("-¥%s", PhoneUtils.formatMoney(detail.getCashFee())));
        realMoneyView.setText(String.format("¥%s", PhoneUtils.formatPayFee(detail.getPayFee())));
        moneyCostView.setText(String.format("¥%s", PhoneUtils.formatPayFee(detail.getPayFee())));
    }

    /**
     * Returns early on null, keeping the old goods view. Empty strings and -1 are passed for the
     * `bindGoods` arguments this screen does not fill.
     */
    private void showGoodsInfo(RecallInfoBean recallInfo) {
        if (StringUtils2.isNull(recallInfo)) {
            return;
        }

        publishDateView.setText(String.format("发布时间：%s", recallInfo.getPublishTime()));
        goodsItemView.bindGoods(recallInfo.getGoodsId(),
                "",
                recallInfo.getBrandName(),
                recallInfo.getGoodsName(),
                recallInfo.getGoodsThumb(),
                recallInfo.getUsageStateName(),
                "",
                -1);
    }

    /**
     * `updateState` runs first because it sets the visibilities and the default description.
     * `showLeftPayTime` then refines that description, and `startCountDown` restarts the timer
     * from the server's remaining time. A null detail leaves the screen as it was.
     */
    private void showDetail(RecallDetailBean detail) {
        if (StringUtils2.isNull(detail)) {
            return;
        }

        updateState(detail);
        showAddress(detail.getUserAddress());
        showGoodsInfo(detail.getRecallGoodsInfo());
        showFees(detail);
        showOrderInfo(detail);
        showLeftPayTime(detail.getLeftPayTime());
        startCountDown(detail.getLeftPayTime());
    }

    /**
     * Writes every row regardless of state; `updateState` decides which of the time and pay rows
     * are visible.
     */
    private void showOrderInfo(RecallDetailBean detail) {
        orderIdView.setText(String.format("订单编号：%s", detail.getOrderId()));
        recallTimeView.setText(String.format("召回时间：%s", detail.getCreateTime()));
        payWayView.setText(String.format("支付方式：%s", detail.getPayWayName()));
        payTimeView.setText(String.format("付款时间：%s", detail.getPayTime()));
        expressTimeView.setText(String.format("发货时间：%s", detail.getDeliveryTime()));
        finishTimeView.setText(String.format("完成时间：%s", detail.getCompleteTime()));
    }

    /**
     * Starts from a default of canceled background, normal buttons shown, pay bar hidden and
     * optional rows hidden; each known state then overrides parts of this. An unknown state keeps
     * these defaults with the server's names. A time or pay row appears only when its state allows
     * it and its value is non-empty. For example, `STATE_SIGN` with a pay time but an empty
     * delivery time shows pay way and pay time but hides the delivery row.
     */
    private void updateState(RecallDetailBean detail) {
        String stateDesc = detail.getSubAppStateName();
        String stateName = detail.getAppStateName();
        int orderState = detail.getState();
        int bgResId = R.drawable.bg_order_state_canceled;
        int normalButtonVisible = View.VISIBLE;
        int toPayVisible = View.GONE;

        int payWayVisible = View.GONE;
        int payTimeVisible = View.GONE;
        int expressTimeVisible = View.GONE;
        int doneTimeVisible = View.GONE;

        //待支付
        if (orderState == RecallDetailBean.STATE_NO_PAY) {
            bgResId = R.drawable.bg_order_state_wait_pay;

            // With time left, the pay bar replaces the normal buttons. With no time left, the
            // normal buttons stay and the server's sub-state text is kept.
            if (detail.getLeftPayTime() > 0) {
                stateDesc = String.format("剩%s自动取消", StringUtils2.formatLeftTime(detail.getLeftPayTime()));
                normalButtonVisible = View.GONE;
                toPayVisible = View.VISIBLE;
            }
        }
        //已取消
        else if (orderState == RecallDetailBean.STATE_CANCEL) {
            // The server's state name is replaced with a fixed label, and the button row is
            // hidden.
            stateName = "已取消";
            normalButtonVisible = View.GONE;
        } else if (orderState == RecallDetailBean.STATE_NO_EXPRESS) {
            bgResId = R.drawable.bg_order_state_delivery;
            // `bottomLayout` is changed only here, so after this state appears it stays hidden on
            // later reloads of the same screen.
            bottomLayout.setVisibility(View.GONE);

            payWayVisible = View.VISIBLE;
            payTimeVisible = View.VISIBLE;
        } else if (orderState == RecallDetailBean.STATE_SIGN || orderState == RecallDetailBean.STATE_SPH_SENT) {
            bgResId = R.drawable.bg_order_state_received;

            payWayVisible = View.VISIBLE;
            payTimeVisible = View.VISIBLE;
            expressTimeVisible = View.VISIBLE;
        } else if (orderState == RecallDetailBean.STATE_FINISH) {
            bgResId = R.drawable.bg_order_state_done;

            payWayVisible = View.VISIBLE;
            payTimeVisible = View.VISIBLE;
            expressTimeVisible = View.VISIBLE;
            doneTimeVisible = View.VISIBLE;
        }


        stateLayout.setBackgroundResource(bgResId);
        stateDescView.setText(stateDesc);
        stateDescView.setVisibility(StringUtils2.isEmpty(stateDesc) ? View.GONE : View.VISIBLE);
        stateNameView.setText(stateName);
        payWayView.setVisibility(StringUtils2.isEmpty(detail.getPayWayName()) ? View.GONE : payWayVisible);
        payTimeView.setVisibility(StringUtils2.isEmpty(detail.getPayTime()) ? View.GONE : payTimeVisible);
        expressTimeView.setVisibility(StringUtils2.isEmpty(detail.getDeliveryTime()) ? View.GONE : expressTimeVisible);
        finishTimeView.setVisibility(StringUtils2.isEmpty(detail.getCompleteTime()) ? View.GONE : doneTimeVisible);
        normalButtonLayout.setVisibility(normalButtonVisible);
        toPayLayout.setVisibility(toPayVisible);
        // The buttons are filled only when their row is visible. Position -1 and this activity as
        // listener route taps to `onButtonClick`.
        if (normalButtonVisible == View.VISIBLE) {
            orderButtonLayout.setData(-1, detail, detail.getButton(), this, true);
        }
        // The hint block is shown only when the server sends hint text.
        if (!TextUtils.isEmpty(detail.getHintDesc())) {
            hintLayout.setVisibility(View.VISIBLE);
            hintTextView.setText(detail.getHintDesc());
        } else {
            hintLayout.setVisibility(View.GONE);
        }
    }

    /**
     * On success, this reloads and also stops the timer, so the old countdown does not keep
     * ticking or trigger another reload.
     */
    private void cancelOrder(String orderId) {
        if (StringUtils2.isEmpty(orderId)) {
            return;
        }

        ViewUtils.showLoading(this);
        BaseRequest request = ApiClient.getUploadRequest("/shop/appOrder/recall/cancel");
        request.addParam("orderId", orderId);
        ((JsonRequest) request)
                .execute(new JsonCallback<BaseResponse>() {
                    @Override
                    public void onFailure(int errNo, String errMsg) {
                        super.onFailure(errNo, errMsg);
                        ViewUtils.dismissLoadingFragment(GoodsRecallDetailActivity.this);
                    }

                    @Override
                    public void onSuccess(int errNo, BaseResponse response) {
                        ViewUtils.dismissLoadingFragment(GoodsRecallDetailActivity.this);
                        if (response.isSuccess()) {
                            refreshAfterChange();
                            stopCountDown();
                        } else {
                            ToastUtils.show(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Each call cancels any running timer and starts a new one with the given duration. Ticks
     * come every 1000 ms.
     */
    private void startCountDown(long leftPayTime) {
        // Returns before calling `stopCountDown`, so a timer that is already running is not
        // cancelled by a call with a non-positive value.
        if (leftPayTime <= 0) {
            return;
        }
        stopCountDown();
        // Example: a `leftPayTime` of 90000 gives roughly 90 one-second ticks, each rewriting the
        // description, and then `onFinish` reloads the detail.
        countDownTimer = new PayCountDownTimer(leftPayTime, 1000, this);
        countDownTimer.start();
    }

    /**
     * Cancels the timer but keeps the reference; a later `startCountDown` replaces it.
     */
    private void stopCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void initView() {
        initStatusBar();
        setContentView(R.layout.activity_recall_detail);
    }

    @Override
    protected void loadData() {
        readOrderIdExtra();
        bindViews();
        loadDetail();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_order_id:
            case R.id.tv_order_id:
            case R.id.tv_copy_id:
                StringUtils2.copyToClipboard(orderIdView.getText().toString());
                Toast toast = Toast.makeText(this, "订单号已复制", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                break;
            case R.id.tv_cancel:
                confirmCancel(orderId);
                break;
            case R.id.tv_go_pay:
                goToCashier(orderId);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopCountDown();
        countDownTimer = null;
    }

    @Override
    public void onButtonClick(int position, Object data, ButtonBean buttonBean) {
        if (StringUtils2.isNull(data) || !(data instanceof RecallDetailBean)) {
            return;
        }
        RecallDetailBean detail = (RecallDetailBean) data;
        int buttonCode = buttonBean.getCode();

        switch (buttonCode) {

            //取消订单
            case 9:
                confirmCancel(detail.getOrderId());
                break;


            //支付召回
            case 2:
                goToCashier(orderId);
                break;


            //打开按钮链接
            case 4:
                openButtonJump(buttonBean);
                break;

            //完成召回
            case 5:
                finishRecall(detail.getOrderId());
                break;


            default:
                break;
        }
    }

    /**
     * Holds the activity only through a `WeakReference`, so a pending countdown does not keep a
     * destroyed screen in memory.
     */
    private static class PayCountDownTimer extends CountDownTimer {

        private WeakReference<GoodsRecallDetailActivity> activityRef;

        PayCountDownTimer(long millisInFuture, long countDownInterval, GoodsRecallDetailActivity activity) {
            super(millisInFuture, countDownInterval);
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onFinish() {
            // Skips the callback when the activity has been collected or is finishing.
            GoodsRecallDetailActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            // Reloads the detail so the screen shows whatever state the server now reports once
            // the pay time has run out.
            activity.loadDetail();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            GoodsRecallDetailActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            // Pushes the remaining milliseconds into the state description once per interval.
            activity.showLeftPayTime(millisUntilFinished);
        }
    }

}
