/*
 * Handles the reply to the payment-status request sent by PayWayAct.checkPayResult. Both success
 * and failure clear the activity's loading view. A valid reply goes to the shared PayHelper. An
 * error code or missing data shows the server message and a result dialog whose retry repeats the
 * check.
 */
package com.MIRIVO.sph.ui;

import com.MIRIVO.sph.bean.PayResultInfoBean;
import com.MIRIVO.sph.util.PayHelper;
import com.MIRIVO.sph.widget.dialog.PayResultDialog;
import com.elravia.base.repository.bean.BaseResponse;
import com.garrolia.basekit.net.okhttp.JsonCallback;
import com.garrolia.basekit.utils.ToastUtils;

class PayStatusCallback extends JsonCallback<BaseResponse<PayResultInfoBean>> {
    final PayWayAct activity;
    final PayHelper payHelper;
    PayStatusCallback(PayWayAct payWayAct, PayHelper payHelper) {
        super();
        this.activity = payWayAct;
        this.payHelper = payHelper;
    }

    @Override
    public void onFailure(int i, String str) {
        super.onFailure(i, str);
        this.activity.statusLayout.showSuccess();
    }

    @Override
    public void onSuccess(int i, BaseResponse<PayResultInfoBean> baseResp) {
        this.activity.statusLayout.showSuccess();
        // Only code 0 with non-null data counts as a valid status; anything else offers a retry
        // through RetryClickListener, which reuses this callback's activity and helper.
        if (baseResp.getCode() != 0 || baseResp.getData() == null) {
            ToastUtils.show(baseResp.getMsg());
            PayResultDialog payResultDialog = new PayResultDialog(this.activity);
            payResultDialog.setMessage("获取支付状态请求失败");
            payResultDialog.showWithRetry(new RetryClickListener(this), null);
            return;
        }
        this.payHelper.handlePayResult(baseResp.getData(), this.activity);
    }
}
