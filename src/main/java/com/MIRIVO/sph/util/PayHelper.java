/*
 * Configured through setters, after which pay runs one flow per call. Yee ways that have a payUrl
 * open it directly. Otherwise a POST to order/topay fetches the pay order, and its answer either
 * gives a Yee pay page or is passed to the WeChat or Alipay launcher. The launcher's completion
 * triggers a user/order/isPay check, which closes the host on success. The StatusLayout shows a
 * small loading view while each request runs and is restored on both success and failure.
 */
package com.MIRIVO.sph.util;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.MIRIVO.sph.bean.PayResultInfoBean;
import com.MIRIVO.sph.business.buy.order.bean.PayInfoBean;
import com.MIRIVO.sph.business.buy.order.bean.PayResultBean;
import com.MIRIVO.sph.cashierdesk.paymap.PayLauncher;
import com.MIRIVO.sph.widget.StatusLayout;
import com.elravia.base.repository.bean.BaseResponse;
import com.elravia.lib.pay.alipay.AliPayCallback;
import com.elravia.lib.pay.wxpay.WxPayCallback;
import com.garrolia.basekit.api.ApiClient;
import com.garrolia.basekit.net.okhttp.GetRequest;
import com.garrolia.basekit.net.okhttp.JsonCallback;
import com.garrolia.basekit.utils.ToastUtils;

/**
 * Leads an order to third-party payment. Pay ways: 1012/8001 Alipay, 1013/8002 WeChat, 1201
 * Huabei installments, 5001 bank transfer. The Yee ways (8001/8002) open their pay page: the
 * payUrl set, else the one the server's pay order (order/topay) carries as toPayHTML; the host
 * checks the order when it comes back. The others ask order/topay for the pay app's order, hand it
 * to the pay app, and then check whether the order is paid.
 */
public class PayHelper {
    private String orderId;
    private String payWay = "";
    private String installment = "";
    private String payUrl;
    private String money;
    private int bizType;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /** The pay way's code and, for Huabei, the installment months. */
    public void setPayWay(String payWay, String installment) {
        // Nulls become empty strings, so the equals checks and the request params never see null.
        this.payWay = payWay == null ? "" : payWay;
        this.installment = installment == null ? "" : installment;
    }

    /**
     * Same as setPayWay, for callers that speak of channels.
     */
    public void setPayChannel(String payChannel, String installment) {
        setPayWay(payChannel, installment);
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setNeedFee(String needFee) {
        setMoney(needFee);
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public void pay(Activity activity, StatusLayout statusLayout) {
        // The cast throws ClassCastException when the activity is not an AppCompatActivity.
        AppCompatActivity host = (AppCompatActivity) activity;
        boolean yee = "8001".equals(payWay) || "8002".equals(payWay);
        // A ready pay URL skips the server round trip; without one, Yee ways still go through
        // order/topay to get it.
        if (yee && !TextUtils.isEmpty(payUrl)) {
            openPayPage(host, payUrl);
            return;
        }
        statusLayout.showSmallLoading();
        GetRequest request = ApiClient.postRequest("order/topay");
        request.addParam("orderId", orderId);
        request.addParam("payWay", payWay);
        // The installment months go as preProduct; fqNum is always sent empty.
        request.addParam("preProduct", installment);
        request.addParam("fqNum", "");
        request.setContext(activity);
        request.execute(new JsonCallback<BaseResponse<PayInfoBean>>() {
            @Override
            public void onFailure(int statusCode, String message) {
                super.onFailure(statusCode, message);
                // Only the loading view is reset here; what the failure shows beyond that is left
                // to JsonCallback.
                statusLayout.showSuccess();
            }

            @Override
            public void onSuccess(int statusCode, BaseResponse<PayInfoBean> response) {
                statusLayout.showSuccess();
                PayInfoBean info = response.getData();
                // Yee ways look only at the code and toPayHTML; they do not need result, and a
                // missing page URL ends in the toast in openPayPage.
                if (yee && response.getCode() == 0) {
                    openPayPage(host, info == null ? null : info.getToPayHTML());
                    return;
                }
                // Any non-zero code or missing pay order shows the server's message and stops
                // without a result check.
                if (response.getCode() != 0 || info == null || info.getResult() == null) {
                    ToastUtils.show(response.getMsg());
                    return;
                }
                launch(host, statusLayout, info.getResult());
            }
        });
    }

    private void openPayPage(AppCompatActivity host, String url) {
        // An empty or null URL shows a toast saying the pay information could not be fetched.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show("支付信息获取失败");
            return;
        }
        PayLauncher.Actions.payByWay(payWay, url, null, host);
    }

    /** Hands the pay app its order; whatever it answers, the server then says whether it is paid. */
    private void launch(AppCompatActivity host, StatusLayout statusLayout, PayResultBean result) {
        // 1012 and 1201 both go to the Alipay launcher; 5001 and any other code fall through to an
        // immediate paid check.
        if ("1013".equals(payWay)) {
            PayLauncher.Actions.payWeChat(result, host, new WxPayCallback() {
                @Override public void onSuccess() { }
                @Override public void onCancel() { }
                @Override public void onError(String message) { }
                // Success, cancel and error do nothing; the paid check runs from onComplete.
                @Override public void onComplete() { checkPayResult(host, statusLayout); }
            });
        } else if ("1012".equals(payWay) || "1201".equals(payWay)) {
            PayLauncher.Actions.launchPay(host, result, new AliPayCallback() {
                @Override public void onSuccess() { }
                @Override public void onCancel() { }
                @Override public void onError(String message) { }
                @Override public void onComplete() { checkPayResult(host, statusLayout); }
            });
        } else {
            // No pay app is involved, so the server is asked straight away.
            checkPayResult(host, statusLayout);
        }
    }

    private void checkPayResult(Activity activity, StatusLayout statusLayout) {
        statusLayout.showSmallLoading();
        GetRequest request = ApiClient.postRequest("user/order/isPay");
        request.addParam("orderId", orderId);
        request.setContext(activity);
        request.execute(new JsonCallback<BaseResponse<PayResultInfoBean>>() {
            @Override
            public void onFailure(int statusCode, String message) {
                super.onFailure(statusCode, message);
                statusLayout.showSuccess();
            }

            @Override
            public void onSuccess(int statusCode, BaseResponse<PayResultInfoBean> response) {
                statusLayout.showSuccess();
                // A response without data leaves the page as it is, with no toast.
                if (response.getData() != null) {
                    handlePayResult(response.getData(), activity);
                }
            }
        });
    }

    /** Paid: the host returns RESULT_OK and closes; not paid: the seller is told so and may pay again. */
    public void handlePayResult(PayResultInfoBean result, Activity activity) {
        // Only isPay exactly 1 counts as paid; any other value keeps the host open.
        if (result.getIsPay() == 1) {
            ToastUtils.show("支付成功");
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            ToastUtils.show("您还未完成支付");
        }
    }
}
