/*
 * Runs the requests behind the pickup details screen: loading the delivery state and sending the
 * status update used to cancel a pickup. Both requests go through unwrap and showLoading, pass
 * handleError to BaseObserver, are added to disposables, and post successes to one-shot event
 * fields.
 */
package com.MIRIVO.sph.business.seller.release.consign.detail

import app.event.LiveEvent as EventLiveData
import com.MIRIVO.sph.business.seller.consign.ConsignService
import com.elravia.base.net.BaseObserver
import com.elravia.base.net.ResponseTransformers
import com.elravia.base.net.XsException
import com.elravia.base.viewmodel.BaseViewModel2
import com.xsbusiness.sendgoods.entity.SendDeliveryStateEntity

class ExpressInfoViewModel : BaseViewModel2() {
  private val repository by lazy { ConsignService() }

  val deliveryStateLive = EventLiveData<SendDeliveryStateEntity.SendDeliveryStateBean>()
  /**
   * Posted with true, and only after the status update succeeds.
   */
  val cancelResultLive = EventLiveData<Boolean>()

  /**
   * 寄卖取消订单
   */
  fun updateDeliveryState(orderId: String?, type: Int?) {
    val query = orderId.let {
      // Returns without a request when orderId is null or empty, or when type is 0.
      if (it.isNullOrEmpty() || type == 0) return
      it
    }

    // type is sent in its string form; for example, 1 becomes "1".
    repository.queryBizStatus(query, type.toString())
      .compose(ResponseTransformers.unwrap())
      .compose(ResponseTransformers.showLoading(showLoading))
      .subscribeWith(object : BaseObserver<Any>(handleError) {
        override fun onSuccess(result: Any) {
          cancelResultLive.post(true)
        }

        override fun onXsError(serverError: XsException) {
        }
      }).addTo(disposables)
  }

  fun loadDeliveryState(orderId: String?) {
    val query = orderId.let {
      // A null or empty orderId means no request and no event.
      if (it.isNullOrEmpty()) return
      it
    }
    repository.getDeliveryState(query)
      .compose(ResponseTransformers.unwrap())
      .compose(ResponseTransformers.showLoading(showLoading))
      .subscribeWith(object :
        BaseObserver<SendDeliveryStateEntity.SendDeliveryStateBean>(handleError) {
        override fun onSuccess(result: SendDeliveryStateEntity.SendDeliveryStateBean) {
          deliveryStateLive.post(result)
        }

        override fun onXsError(serverError: XsException) {
        }
      }).addTo(disposables)
  }
}
