/*
 * Toggles a goods item's on/off state through the shop/app/goods/onOff endpoint. handleOnOff
 * decides whether to ask the user first: a confirmation dialog appears only when isForce is false
 * and isStopPlan is 1, and in every other case the request goes out at once. requestOnOff shows a
 * loading indicator, sends goodsId, dismisses the indicator on both success and failure, and
 * reports back through OnOffCallback.
 */
package com.MIRIVO.sph.goods.onoff;

import android.app.Activity;
import android.view.View;

import com.MIRIVO.sph.goods.model.OnOffResult;
import com.MIRIVO.sph.widget.dialog.CommonDialog;
import com.elravia.sp.R;
import com.garrolia.basekit.api.ApiClient;
import com.elravia.base.repository.bean.BaseResponse;
import com.garrolia.basekit.net.okhttp.JsonCallback;
import com.garrolia.basekit.net.okhttp.JsonRequest;
import com.garrolia.basekit.utils.ToastUtils;
import com.garrolia.basekit.utils.ViewUtils;

public class GoodsOnOffHelper {

    /**
     * The callback fires only with true, and only when the response is valid, data is present and
     * status is 0. A valid response with any other status, or a network failure, produces no
     * callback, so callers cannot rely on it to restore their UI.
     */
    private static void requestOnOff(String goodsId, final Activity activity, final OnOffCallback callback) {
        ViewUtils.showLoadingIfAlive(activity, true);
        JsonRequest req = ApiClient.newRequest("shop/app/goods/onOff");
        req.bindActivity(activity);

        req.addParam("goodsId", goodsId);
        req.enqueue(new JsonCallback<BaseResponse<OnOffResult>>() {
            @Override
            public void onFailure(int netCode, String msg) {
                super.onFailure(netCode, msg);
                ToastUtils.showRes(R.string.no_wlan_text);
                ViewUtils.dismissLoading(activity);
            }

            @Override
            public void onSuccess(int code, BaseResponse<OnOffResult> response) {
                ViewUtils.dismissLoading(activity);

                if (response.isValidData()) {
                    if (response.getData() != null && response.getData().status == 0) {
                        if (callback != null) {
                            callback.onResult(true);
                        }
                    }
                } else {
                    ToastUtils.showMsg(response.getMsg());
                }
            }
        });
    }

    public static void handleOnOff(final String goodsId, final Activity activity, boolean isForce, int isStopPlan, final OnOffCallback callback) {
        if (isForce == false) {
            if (isStopPlan == 1) {
                CommonDialog.Builder builder = new CommonDialog.Builder(activity);
                // The dialog is built before the buttons are configured so the click listeners can
                // capture it and dismiss it; setParams(builder) is called after the setters, so it
                // receives the fully configured builder before show().
                final CommonDialog dialog = builder.build();

                builder.setMessage("商品下架后，将自动返还保证金");
                builder.setLeftButton("确定下架", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        requestOnOff(goodsId, activity, callback);
                    }
                });
                builder.setRightButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setParams(builder);
                dialog.show();
            } else {
                requestOnOff(goodsId, activity, callback);
            }
        } else {
            requestOnOff(goodsId, activity, callback);
        }
    }
}
