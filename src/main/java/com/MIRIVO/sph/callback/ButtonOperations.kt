/*
 * Handles a tap on one action button of an order or goods item and picks what happens from
 * `ButtonBean.code`. Depending on the code, a tap sends a network request, opens a confirmation
 * dialog whose confirm button sends one, starts an activity or router page, or hands off to an
 * `ItemClickListener`. Each constructor fills only some fields and leaves the rest null or 0, so
 * the constructor chosen decides which ids an action receives. `setListener` supplies the request
 * tag and the `OperationListener` that gets each request's outcome, tagged with an
 * `updateViewCode`. `setButtonIndex` supplies the position posted on `LiveEventBus` after a
 * successful appeal.
 */
package com.MIRIVO.sph.callback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.LiveEventBus
import com.MIRIVO.sph.bean.ButtonBean
import com.MIRIVO.sph.bean.GoodsInfoBean
import com.MIRIVO.sph.bean.UserInfoBean
import com.MIRIVO.sph.business.common.router.RouterNavigator
import com.MIRIVO.sph.business.common.router.seller.SellerNavigator
import com.MIRIVO.sph.business.user.earn.MyEarnActivity
import com.MIRIVO.sph.recall.button.ButtonConfig
import com.MIRIVO.sph.ui.PayWayAct
import com.MIRIVO.sph.ui.SendGoodAct
import com.MIRIVO.sph.util.FastClickGuard
import com.MIRIVO.sph.widget.SelectionPopupWindow
import com.elravia.sp.R
import com.xsbusiness.sendgoods.entity.SendDeliveryStateEntity
import com.garrolia.basekit.api.ApiClient
import com.elravia.base.repository.bean.BaseResponse
import com.garrolia.basekit.net.okhttp.GetRequest
import com.garrolia.basekit.net.okhttp.JsonCallback
import com.garrolia.basekit.net.okhttp.JsonRequest
import com.garrolia.basekit.utils.StringUtils2
import com.garrolia.basekit.utils.ToastUtils
import com.garrolia.basekit.utils.UriRouter
import com.garrolia.basekit.utils.ViewUtils
import com.MIRIVO.sph.widget.dialog.CommonDialog
import java.util.HashMap

/**
 * One instance serves one rendered button: everything it needs comes from construction plus
 * `setListener` and `setButtonIndex`, and `onClick` reads that state.
 */
class ButtonOperations : View.OnClickListener {
    /**
     * Holds the dialog most recently opened by `onClick`. The dialog's own button lambdas read
     * this field to dismiss it, so it is assigned before `show()` and replaced on each tap that
     * opens a dialog.
     */
    private var dialog: CommonDialog? = null
    /**
     * Drives `onClick`: `code` selects the action, `disable` and `prompt` gate it, and the code 36
     * branch changes it in place.
     */
    private var button: ButtonBean? = null
    private var orderId: String? = null
    private var goodsId: String? = null
    /**
     * Echoed back unchanged in every `onResult`, `onItemClick` and `ButtonConfig`; no step here
     * computes with it.
     */
    private var amount = 0
    private var listener: ItemClickListener? = null
    private var context: Context? = null
    private var popup: SelectionPopupWindow? = null
    /**
     * Set by `setListener`. Its `toString()` becomes the tag of the requests that call `setTag`,
     * which is the text "null" if `setListener` was never called.
     */
    private var tag: Any? = null
    /**
     * Receives the outcome of the requests for codes 21, 29, 5, 6, 7 and 8. When it is null, those
     * outcomes are dropped after the loading indicator is dismissed.
     */
    private var resultCallback: OperationListener? = null
    /**
     * Set by `setButtonIndex` and only forwarded in the `ButtonConfig` posted after a successful
     * appeal.
     */
    private var position = 0
    /**
     * Set only by the last constructor. It fills the text of the code 7 and 8 refund dialogs.
     */
    private var refundReason: String? = null
    /**
     * The code 31 branch acts only when this equals "5".
     */
    private var sourceType: String? = null
    /**
     * Picks the delete warning for code 29. Only the seven-argument constructor sets it; every
     * other constructor leaves it at 0.
     */
    private var goodsStatus = 0

    /**
     * Each constructor assigns only the fields it lists, so an action whose ids were not supplied
     * sends null parameters.
     */
    constructor(context: Context?, button: ButtonBean?, popup: SelectionPopupWindow?) {
        this.context = context;
        this.button = button;
        this.popup = popup;
    }

    constructor(context: Context?, goodsId: String?, button: ButtonBean?, amount: Int, popup: SelectionPopupWindow?) {
        this.context = context;
        this.goodsId = goodsId;
        this.button = button;
        this.amount = amount;
        this.popup = popup;
    }

    constructor(context: Context?, goodsId: String?, button: ButtonBean?, amount: Int, goodsStatus: Int, orderId: String?, popup: SelectionPopupWindow?) {
        this.context = context;
        this.goodsId = goodsId;
        this.button = button;
        this.amount = amount;
        this.goodsStatus = goodsStatus;
        this.orderId = orderId;
        this.popup = popup;
    }

    constructor(context: Context?, goodsId: String?, button: ButtonBean?, listener: ItemClickListener?, amount: Int, popup: SelectionPopupWindow?) {
        this.context = context;
        this.goodsId = goodsId;
        this.button = button;
        this.listener = listener;
        this.amount = amount;
        this.popup = popup;
    }

    constructor(context: Context?, button: ButtonBean?, userInfo: UserInfoBean?, goodsInfo: GoodsInfoBean?, pos: Int, popup: SelectionPopupWindow?) {
        this.context = context;
        this.button = button;
        this.popup = popup;
    }

    /**
     * Takes no context, so `context` stays null for an instance built this way.
     */
    constructor(button: ButtonBean?, listener: ItemClickListener?, orderId: String?, amount: Int, popup: SelectionPopupWindow?) {
        this.button = button;
        this.listener = listener;
        this.orderId = orderId;
        this.amount = amount;
        this.popup = popup;
    }

    constructor(context: Context?, button: ButtonBean?, orderId: String?, popup: SelectionPopupWindow?) {
        this.context = context;
        this.button = button;
        this.orderId = orderId;
        this.popup = popup;
    }

    constructor(context: Context?, goodsId: String?, button: ButtonBean?, amount: Int, pos: Int, needAppeal: Boolean, sourceType: String?, callback: Int, popup: SelectionPopupWindow?) {
        this.context = context;
        this.goodsId = goodsId;
        this.button = button;
        this.amount = amount;
        this.sourceType = sourceType;
        this.popup = popup;
    }

    constructor(context: Context?, goodsId: String?, button: ButtonBean?, amount: Int, orderId: String?, listener: ItemClickListener?, popup: SelectionPopupWindow?) {
        this.context = context;
        this.goodsId = goodsId;
        this.button = button;
        this.amount = amount;
        this.orderId = orderId;
        this.listener = listener;
        this.popup = popup;
    }

    /**
     * The only constructor that sets `refundReason`, which the code 7 and 8 dialogs read.
     */
    constructor(context: Context?, goodsId: String?, button: ButtonBean?, amount: Int, orderId: String?, listener: ItemClickListener?, popup: SelectionPopupWindow?, refundReason: String?) {
        this.context = context;
        this.goodsId = goodsId;
        this.button = button;
        this.amount = amount;
        this.orderId = orderId;
        this.listener = listener;
        this.popup = popup;
        this.refundReason = refundReason;
    }

    /**
     * Unlike `setListener`, this returns nothing, so it cannot be chained.
     */
    fun setButtonIndex(position: Int){
        this.position = position;
    }
    /**
     * Returns this so it can be chained after a constructor. It must run before any tap whose
     * request reports through `resultCallback`.
     */
    fun setListener(tag: Any, callback: OperationListener): ButtonOperations {
        this.tag = tag
        resultCallback = callback
        return this
    }

    /**
     * Posts the goods and order ids to the delete endpoint. Both outcomes dismiss the loading
     * indicator and report `updateViewCode` 801. A network failure reports success false, code -1
     * and the `no_wlan_text` message; a response reports its own `isSuccess`, code and msg.
     */
    private fun deleteGoods(goodsId: String?, amount: Int, orderId: String?) {
        ViewUtils.showLoadingIfAlive(context, true)
        val request: JsonRequest = ApiClient.getUploadRequest("shop/app/goods/del") as JsonRequest
        request.setTag(tag.toString())
        request.addParam("goodsId", goodsId)
        request.addParam("orderId", orderId)
        request.execute(object : JsonCallback<BaseResponse<*>>() {
            override fun onFailure(status: Int, errorMsg: String) {
                super.onFailure(status, errorMsg)
                ViewUtils.dismissLoading(context)
                if (resultCallback != null) {
                    resultCallback!!.onResult(false, -1, StringUtils2.getString(R.string.no_wlan_text), 801, amount)
                }
            }

            override fun onSuccess(code: Int, result: BaseResponse<*>) {
                ViewUtils.dismissLoading(context)
                if (resultCallback != null) {
                    resultCallback!!.onResult(result.isSuccess(), result.code, result.msg, 801, amount)
                }
            }
        })
    }

    /**
     * Follows the same request-and-report pattern as `deleteGoods` but sends only `orderId` and
     * reports `updateViewCode` 0. It is reached from the code 5 confirmation dialog.
     */
    private fun finishRecall(orderId: String?, amount: Int) {
        ViewUtils.showLoadingIfAlive(context, true)
        val request: JsonRequest = ApiClient.getUploadRequest("shop/appOrder/recall/finish") as JsonRequest
        request.setTag(tag.toString())
        request.addParam("orderId", orderId)
        request.execute(object : JsonCallback<BaseResponse<*>>() {
            override fun onFailure(status: Int, errorMsg: String) {
                super.onFailure(status, errorMsg)
                ViewUtils.dismissLoading(context)
                if (resultCallback != null) {
                    resultCallback!!.onResult(false, -1, StringUtils2.getString(R.string.no_wlan_text), 0, amount)
                }
            }

            override fun onSuccess(code: Int, result: BaseResponse<*>) {
                ViewUtils.dismissLoading(context)
                if (resultCallback != null) {
                    resultCallback!!.onResult(result.isSuccess(), result.code, result.msg, 0, amount)
                }
            }
        })
    }

    /**
     * Reached from the code 6 dialog. It also reports `updateViewCode` 0, so a receiver cannot
     * tell it apart from `finishRecall` by that value alone.
     */
    private fun applyRefund(orderId: String?, amount: Int) {
        ViewUtils.showLoadingIfAlive(context, true)
        val request: JsonRequest = ApiClient.getUploadRequest("order/buyer/refund/apply") as JsonRequest
        request.setTag(tag.toString())
        request.addParam("orderId", orderId)
        request.execute(object : JsonCallback<BaseResponse<*>>() {
            override fun onFailure(status: Int, errorMsg: String) {
                super.onFailure(status, errorMsg)
                ViewUtils.dismissLoading(context)
                if (resultCallback != null) {
                    resultCallback!!.onResult(false, -1, StringUtils2.getString(R.string.no_wlan_text), 0, amount)
                }
            }

            override fun onSuccess(code: Int, result: BaseResponse<*>) {
                ViewUtils.dismissLoading(context)

                if (resultCallback != null) {
                    resultCallback!!.onResult(result.isSuccess(), result.code, result.msg, 0, amount)
                }
            }
        })
    }

    /**
     * `agree` picks both the type parameter and the echoed `updateViewCode`. For example, `agree`
     * = true sends type "83" and reports 7, the code of the button that opened the agree dialog;
     * false sends "90" and reports 8.
     */
    private fun dealRefund(orderId: String?, agree: Boolean, amount: Int) {
        val type = if (agree) "83" else "90"
        val callbackCode = if (agree) 7 else 8
        ViewUtils.showLoadingIfAlive(context, true)

        val request: JsonRequest = ApiClient.getUploadRequest("/shop/appOrder/c2c/refundDeal") as JsonRequest
        request.setTag(tag.toString())
        request.addParam("orderId", orderId)
        request.addParam("type", type)
        request.execute(object : JsonCallback<BaseResponse<*>>() {
            override fun onFailure(status: Int, errorMsg: String) {
                super.onFailure(status, errorMsg)
                ViewUtils.dismissLoading(context)
                if (resultCallback != null) {
                    resultCallback!!.onResult(false, -1, StringUtils2.getString(R.string.no_wlan_text), callbackCode, amount)
                }
            }

            override fun onSuccess(code: Int, result: BaseResponse<*>) {
                ViewUtils.dismissLoading(context)

                if (resultCallback != null) {
                    resultCallback!!.onResult(result.isSuccess(), result.code, result.msg, callbackCode, amount)
                }
            }
        })
    }

    /**
     * Gates the tap, then dispatches on `button.code` in one if/else chain. A code not listed does
     * nothing beyond dismissing the popup.
     */
    override fun onClick(view: View) {
        // A null button or a repeated quick tap returns before anything, including the popup
        // dismissal.
        if (button == null || FastClickGuard.isFastClick()) {
            return
        }
        // The popup closes before the disabled check, so the menu goes away even when the action
        // is refused.
        if (popup != null) {
            popup?.dismiss()
        }

        // Code 22 is exempt because its own branch shows the disabled prompt in a dialog instead.
        // For example, code 21 with `disable` = 1 only toasts `prompt` and sends nothing.
        if (button!!.code != 22 && button!!.disable == 1) {
            ToastUtils.showWithContext(button!!.prompt, context)
            return
        }
        // Refresh request for the goods. Its outcome reaches `resultCallback` with
        // `updateViewCode` 21, using the same failure values as the helper requests.
        if (button!!.code == 21) {
            ViewUtils.showLoadingIfAlive(context, true)
            val request: JsonRequest = ApiClient.getUploadRequest("user/goods/brush") as JsonRequest
            request.addParam("goodsId", goodsId)
            request.setTag(tag.toString())
            request.execute(object : JsonCallback<BaseResponse<*>>() {
                override fun onFailure(status: Int, errorMsg: String) {
                    super.onFailure(status, errorMsg)
                    ViewUtils.dismissLoading(context)
                    if (resultCallback != null) {
                        resultCallback!!.onResult(false, -1, StringUtils2.getString(R.string.no_wlan_text), 21, amount)
                    }
                }

                override fun onSuccess(code: Int, result: BaseResponse<*>) {
                    ViewUtils.dismissLoading(context)
                    if (resultCallback != null) {
                        resultCallback!!.onResult(result.isSuccess(), result.code, result.msg, 21, amount)
                    }
                }
            })
        } else if (button!!.code == 22) {

            // When disabled, shows a single-button dialog holding `prompt`; otherwise passes
            // `goodsId` to the listener with code 22.
            if (button!!.disable == 1) {
                dialog = CommonDialog(context, View.OnClickListener { view -> dialog!!.dismiss() }, null)
                dialog!!.setContentText(button!!.prompt)
                dialog!!.setButtonCount(1)
                dialog!!.setLeftButtonText("知道了")
                dialog!!.show()
            } else if (listener != null) {
                listener!!.onItemClick(null, goodsId, amount, 22)
            }
        } else if (button!!.code == 26) {
            if (listener != null) {
                // Packs both ids into one string. For example, goods "g1" and order "o9" give
                // "g1,o9", and a null id becomes the text "null".
                val idWithOrder = String.format("%s,%s", goodsId, orderId)
                listener!!.onItemClick(null, idWithOrder, amount, 26)
            }
        } else if (button!!.code == 27) {
            // Codes 27 and 4 open `jumpUrl` only when it is non-null.
            button?.jumpUrl?.let { UriRouter.openUrl(context, it) }
        } else if (button!!.code == 28) {
            context!!.startActivity(Intent(context, MyEarnActivity::class.java))
        } else if (button!!.code == 7) {
            // The right button dismisses the dialog and then calls `dealRefund` with agree = true;
            // the left button only dismisses.
            dialog = CommonDialog(context, View.OnClickListener { view -> dialog!!.dismiss() },
                    View.OnClickListener { view -> dialog!!.dismiss(); dealRefund(orderId, true, amount) })
            dialog!!.setButtonCount(2)
            dialog!!.setLeftButtonText("取消")
            dialog!!.setRightButtonText("同意")
            dialog!!.setTitleText("同意退款")
            // Without a reason, the dialog shows only its title. With one, the reason is
            // substituted into `refund_agree_prompt`.
            if (!StringUtils2.isEmpty(refundReason)) {
                dialog!!.setContentText(String.format(context!!.resources.getString(R.string.refund_agree_prompt), refundReason))
            }
            dialog!!.show()
        } else if (button!!.code == 8) {
            dialog = CommonDialog(context, View.OnClickListener { view -> dialog!!.dismiss() },
                    View.OnClickListener { view -> dialog!!.dismiss(); dealRefund(orderId, false, amount) })
            dialog!!.setButtonCount(2)
            dialog!!.setLeftButtonText("取消")
            dialog!!.setRightButtonText("不同意")
            dialog!!.setTitleText("不同意退款")
            if (!StringUtils2.isEmpty(refundReason)) {
                dialog!!.setContentText(String.format(context!!.resources.getString(R.string.refund_disagree_prompt), refundReason))
            }
            dialog!!.show()
        } else if (button!!.code == 2) {
            // Opens the payment screen with the order id under "key_order_id".
            val intent = Intent(context, PayWayAct::class.java)
            intent.putExtra("key_order_id", orderId)
            context!!.startActivity(intent)
        } else if (button!!.code == 3) {
            // A blank `orderId` gets a toast instead of the shipping screen.
            if (!StringUtils2.isBlank(orderId)) {
                val intent = Intent(context, SendGoodAct::class.java)
                intent.putExtra("key_order_id", orderId)
                intent.putExtra("orderType", 2)
                (context as Activity?)!!.startActivityForResult(intent, 597)
            } else {
                ToastUtils.showWithContext("订单号为空，请刷新后重试", context)
            }
        } else if (button!!.code == 4) {
            button?.jumpUrl?.let { UriRouter.openUrl(context, it) }
        } else if (button!!.code == 5) {
            // Confirming calls `finishRecall`, whose result reaches `resultCallback`
            // asynchronously after the dialog closes.
            dialog = CommonDialog(context, View.OnClickListener { view -> dialog!!.dismiss() },
                    View.OnClickListener { view -> finishRecall(orderId, amount); dialog!!.dismiss() })
            dialog!!.setContentText("确认已收到货物")
            dialog!!.setButtonCount(2)
            dialog!!.setLeftButtonText("取消")
            dialog!!.setRightButtonText("确定")
            dialog!!.show()
        } else if (button!!.code == 6) {
            dialog = CommonDialog(context, View.OnClickListener { view -> dialog!!.dismiss() },
                    View.OnClickListener { view -> applyRefund(orderId, amount); dialog!!.dismiss() })
            // Confirming calls `applyRefund` for this order.
            dialog!!.setContentText("若卖家无货或不发货，您可在付款后48小时内申请退款。")
            dialog!!.setButtonCount(2)
            dialog!!.setLeftButtonText("取消")
            dialog!!.setRightButtonText("确定")
            dialog!!.show()
        } else if (button!!.code == 29) {
            dialog = CommonDialog(context, View.OnClickListener { view -> dialog!!.dismiss() },
                    View.OnClickListener { view -> deleteGoods(goodsId, amount, orderId); dialog!!.dismiss() })
            // The prompt set here is replaced at once by one of two fixed messages. A
            // `goodsStatus` of 5, 3 or 7 selects the review-status warning; anything else,
            // including the default 0, selects the after-sale warning.
            dialog!!.setContentText(button!!.prompt)
            if (goodsStatus == 5 || goodsStatus == 3 || goodsStatus == 7) {
                dialog!!.setContentText("删除可能影响商品的审核状态， 确认要删除 ？")
            } else {
                dialog!!.setContentText("删除可能影响当前订单的售后和退换货 ， 确认要删除 ？")
            }
            dialog!!.setButtonCount(2)
            dialog!!.setLeftButtonText("取消")
            dialog!!.setRightButtonText("确定")
            dialog!!.show()
        } else if (button!!.code == 31) {
            // Acts only when `sourceType` is "5" and `goodsId` is non-null. It opens the
            // "publishFirstPage" page with `fromType` "1" for a result under request code 42.
            if ("5" == sourceType) {
                if (goodsId != null) {
                    val m: MutableMap<String, String> = HashMap()
                    m["goodsId"] = goodsId!!
                    m["fromType"] = "1"
                    RouterNavigator.openRnPageForResult(context as Activity, "publishFirstPage", m, 42)
                }
            }
        } else if (button!!.code == 36) {
            // Unlike the other requests, the appeal request sets the context rather than the tag
            // and never calls `resultCallback`. Failure shows a toast instead.
            ViewUtils.showLoadingIfAlive(context, true)
            val request: JsonRequest = ApiClient.getUploadRequest("v6/order/toAppeal") as JsonRequest
            request.setContext(context!!)
            request.addParam("orderId", orderId)
            request.execute(object : JsonCallback<BaseResponse<*>>() {
                override fun onFailure(status: Int, errorMsg: String) {
                    super.onFailure(status, errorMsg)
                    ViewUtils.dismissLoading(context)
                    ToastUtils.showRes(R.string.no_wlan_text)
                }

                override fun onSuccess(code: Int, result: BaseResponse<*>) {
                    ViewUtils.dismissLoading(context)
                    if (result.isSuccess()) {
                        // On success, the same `ButtonBean` is disabled and renamed, then posted
                        // with `amount` and `position` on "ButtonEvent" for subscribers. A later
                        // tap on it then only toasts `prompt`.
                        button!!.disable = 1
                        button!!.name = "已申诉"
                        LiveEventBus.get().with("ButtonEvent").post(ButtonConfig(button, amount, position))
                    } else {
                        ToastUtils.show(result.msg)
                    }
                }
            })
        }else if (button!!.code == 39) {
            // Queries the delivery state for this order with `bizType` "5", `isSelectAll` "0" and
            // the button's `filterId`.
            val request: GetRequest = ApiClient.postRequest("shop/appOrder/delivery/getSendDeliveryState") as GetRequest
            request.setContext(context!!)
            request.addParam("bizId", orderId)
            request.addParam("bizType", "5")
            request.addParam("isSelectAll", "0")
            request.addParam("filterType", button!!.filterId)
            request.execute(object : JsonCallback<BaseResponse<SendDeliveryStateEntity.SendDeliveryStateBean>>() {
                override fun onFailure(status: Int, errorMsg: String) {
                    super.onFailure(status, errorMsg)
                    ViewUtils.dismissLoading(context)
                }

                override fun onSuccess(code: Int, result: BaseResponse<SendDeliveryStateEntity.SendDeliveryStateBean>) {
                    ViewUtils.dismissLoading(context)
                    if (result.isSuccess() && result.data != null) {
                        val data = result.data!!
                        // `bookingId` is overwritten with `orderId` before the bean is handed to
                        // the detail page.
                        data.bookingId = orderId
                        // State 2 opens the delivery detail, provided `context` is a non-null
                        // `Activity`. State 3 toasts that the booking changed; any other state
                        // does nothing.
                        if (data.state == 2) {
                            val act=context as Activity?
                            if(act!=null){
                                SellerNavigator.openDeliveryDetailWithBean(act, 26,data.bookingId,6,data)
                            }

                        } else if (data.state == 3) {
                            ToastUtils.show("预约状态已改变,请刷新后重试")
                        }

                    } else {
                        ToastUtils.show(result.msg)
                    }
                }
            })
        }else if (button?.code == 41) {
            // Opens the barcode page with type "2"; a null `param` is sent as an empty
            // `barcodeNumber`.
            val m: MutableMap<String, String> = HashMap()
            m["type"] = "2"
            m["barcodeNumber"] = button?.param ?: ""
            RouterNavigator.openRnPage("barcodePage", m)
        }
    }

    /**
     * `updateViewCode` is 21, 801, 7, 8 or 0, depending on which request finished, and `amount` is
     * the instance's own amount.
     */
    interface OperationListener {
        /**
         * 返回是否成功，操作结果提示msg，以及是否要更新状态
         */
        fun onResult(success: Boolean, code: Int, msg: String?, updateViewCode: Int, amount: Int)
    }
}
