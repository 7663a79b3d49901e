/*
 * Shows the pickup details of a consignment delivery and lets the user cancel it. When type is 6,
 * the passed bean is bound directly. Otherwise the state is fetched through ExpressInfoViewModel
 * and bound when deliveryStateLive fires. Confirming the cancel dialog asks the view model to
 * update the status, and a successful result closes the screen with RESULT_OK.
 */
package com.MIRIVO.sph.business.seller.release.consign.detail

import android.app.Activity
import android.view.View
import app.event.EventObserver
import com.MIRIVO.sph.business.rn.base.BaseRnModule
import com.MIRIVO.sph.databinding.ActExpressInfoBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.elravia.base.ui.view.clickWithTrigger
import com.elravia.base.view.activity2.BaseActivity
import com.xsbusiness.sendgoods.entity.SendDeliveryStateEntity
import com.garrolia.basekit.widget.XsDialog

/**
 * 寄卖快递上门页
 */
@Route(path = "/startApp/deliveryDetailPage")
class ExpressInfoActivity : BaseActivity<ActExpressInfoBinding, ExpressInfoViewModel>() {

  @JvmField
  @Autowired(name = "bizId")
  var bizId: String? = null

  /**
   * Chooses the flow: 6 uses beanData and the self-sale prompt, 1 also notifies the booking list
   * page after cancelling, and 0 makes updateDeliveryState send nothing.
   */
  @JvmField
  @Autowired(name = "type")
  var type = 0

  /**
   * Read only when type is 6, and in that case it must be non-null.
   */
  @JvmField
  @Autowired(name = "bean_data")
  var beanData: SendDeliveryStateEntity.SendDeliveryStateBean? = null

  /**
   * The confirm listener reads bizId and type when clicked; the cancel listener only dismisses the
   * dialog.
   */
  private val cancelDialog: XsDialog by lazy {
    XsDialog(this,
      View.OnClickListener { requireViewModel().updateDeliveryState(bizId, type) },
      View.OnClickListener { cancelDialog.dismiss() }).apply {
      setContentText("取消后，如果您接到来自顺丰上门取件的电话，请您回复“已取消预约上门取件”即可。")
      setConfirmText("确定")
      setCancelText("再想想")
    }
  }

  override fun initView() {
    setTitle("上门取件详情")
    binding.actExpressInfoCancelBtn.clickWithTrigger { cancelDialog.show() }
  }

  override fun loadData() {
    if (type == 6) {
      bindDeliveryInfo(beanData!!)
    } else {
      requireViewModel().loadDeliveryState(bizId)
    }
  }

  override fun observeData() {
    requireViewModel().apply {
      deliveryStateLive.observe(this@ExpressInfoActivity, EventObserver {
        bindDeliveryInfo(it)
      })
      // Fires after a successful cancel; only type 1 sends the booking list event before the
      // screen returns RESULT_OK.
      cancelResultLive.observe(this@ExpressInfoActivity, EventObserver {
        if (type == 1) BaseRnModule.sendEvent("consignBookingListPage")
        setResult(Activity.RESULT_OK)
        finish()
      })
    }
  }

  /**
   * Retry repeats the same type-dependent path as the first load.
   */
  override fun onEmptyRetry() {
    loadData()
  }

  private fun bindDeliveryInfo(bean: SendDeliveryStateEntity.SendDeliveryStateBean) {
    binding.tvActExpressInfoPrompt.text =
      if (type == 6) {
        "自助出售的商品暂时不接受到付件，快递上门后您需自行支付快递费"
      } else {
        "快递员预计24小时内电话联系您，邮寄商品请自行承担邮费"
      }

    // These fields are only set when delivery is present; null values inside it become empty text.
    bean.delivery?.run {
      binding.actExpressInfoNameTv.text = recName ?: ""
      binding.actExpressInfoPhoneTv.text = phone ?: ""
      binding.actExpressInfoDescTv.text = address ?: ""
    }

    binding.recNameTv.text = bean.corporationAddressInfo.recName

    binding.phoneTv.text = bean.corporationAddressInfo.phone

    binding.tvAddress.text = bean.corporationAddressInfo.address

    binding.actExpressInfoTimeTv.text = bean.bookingTimeDesc
    // The express number is appended directly after the label, with no separator.
    binding.actExpressInfoExpressNumTv.text = "运单号" + bean.expressNo
  }
}
