/*
 * Backs the consignment booking detail screen. It fetches the booking detail and delivery state
 * from ConsignService, checks and submits a new hand-over price, and cancels a booking, posting
 * each result to a one-shot event field that the view observes. Every request goes through unwrap
 * and showLoading and is added to disposables. The price logic reads the first goods entry of the
 * last posted detail, so loadBookingDetail has to succeed before validatePrice or updatePrice can
 * work with real values.
 */
package com.MIRIVO.sph.business.seller.release.consign.detail

import app.event.LiveEvent as EventLiveData
import com.MIRIVO.sph.business.rn.base.BaseRnModule
import com.MIRIVO.sph.business.seller.release.consign.bean.ConsignBookingDetailBean
import com.MIRIVO.sph.business.seller.consign.ConsignService
import com.elravia.base.ext.toIntOr
import com.elravia.base.net.BaseObserver
import com.elravia.base.net.ResponseTransformers
import com.elravia.base.net.XsException
import com.elravia.base.viewmodel.BaseViewModel2
import com.xsbusiness.sendgoods.entity.SendDeliveryStateEntity

class ConsignDetailViewModel : BaseViewModel2() {
  /**
   * Created on first use, so the service is only built once a request is made.
   */
  private val repository by lazy { ConsignService() }

  val bookingDetailLive = EventLiveData<ConsignBookingDetailBean?>()
  /**
   * Falls back to "-1" when no detail has been posted yet, or when the goods list is empty or its
   * first entry is null.
   */
  val goodsId: String //取第一个商品
    get() = bookingDetailLive.get()?.goodsList?.firstOrNull()?.goodsId ?: "-1"
  val deliveryStateLive = EventLiveData<SendDeliveryStateEntity.SendDeliveryStateBean>()
  val submitResultLive = EventLiveData<Any>()
  val priceLive = EventLiveData<Int>()

  // 修改价格需要传入老价格
  var price: String = "0"


  fun openConsignBookingList() {
    BaseRnModule.sendEvent("consignBookingListPage")
  }

  fun loadBookingDetail(bookingNo: String?, expressNo: String?) {
    // Nothing is requested when bookingNo is null or empty; the return inside let leaves
    // loadBookingDetail itself, not just the lambda.
    val query = bookingNo.let {
      if (it.isNullOrEmpty()) return
      it
    }
    // A null or empty express number is sent as "0".
    val expression = if (expressNo.isNullOrEmpty()) "0" else expressNo
    repository.getConsignDetail(query, expression)
      .compose(ResponseTransformers.unwrap())
      .compose(ResponseTransformers.showLoading(showLoading))
      .subscribeWith(object : BaseObserver<ConsignBookingDetailBean>() {
        override fun onSuccess(result: ConsignBookingDetailBean) {
          // With an empty goods list, price keeps whatever it held before; a null first entry or a
          // null suggested price sets it to "0".
          if (!result.goodsList.isNullOrEmpty()) {
            //取第一个商品处理
            price = result.goodsList[0]?.suggestToHandPrice?.toString() ?: 0.toString()
          }
          bookingDetailLive.post(result)
        }

        override fun onXsError(serverError: XsException) {
          showToast(serverError.msg)
          // Every error shows the server message; code 1001 also closes the view.
          when (serverError.code) {
            1001 -> {
              finishView()
            }
          }
        }
      }).addTo(disposables)
  }

  fun loadDeliveryState(orderId: String?) {
    val query = orderId.let {
      if (it.isNullOrEmpty()) return
      it
    }
    repository.getDeliveryState(query)
      .compose(ResponseTransformers.unwrap())
      .compose(ResponseTransformers.showLoading(showLoading))
      .subscribeWith(object :
        BaseObserver<SendDeliveryStateEntity.SendDeliveryStateBean>() {
        override fun onSuccess(result: SendDeliveryStateEntity.SendDeliveryStateBean) {
          deliveryStateLive.post(result)
        }

        override fun onXsError(serverError: XsException) {
        }
      }).addTo(disposables)
  }

  /**
   * 校验到手价，不在价格区间内时提示并返回 true
   */
  fun validatePrice(
    price: String = this.price
  ):Boolean{
    val goods = bookingDetailLive.get()?.goodsList?.firstOrNull()
    val submitPrice = price.toIntOr(0)
    // Example: with minCheckPrice 100 and maxCheckPrice 200, "150" returns false, while "250"
    // shows the range toast and returns true. With no goods both bounds default to 0, so only a
    // converted value of 0 passes.
    return if (submitPrice in (goods?.minCheckPrice ?: 0)..(goods?.maxCheckPrice ?: 0)) {
      false
    } else{
      val msg = String.format(
        "到手价应该在¥%s-¥%s之间",
        goods?.minCheckPrice,
        goods?.maxCheckPrice
      )
      showToast(msg)
      true
    }
  }

  /**
   * 修改到手价
   */
  fun updatePrice(newPrice: Int) {
    val goodsCode = bookingDetailLive.get()?.goodsList?.firstOrNull()?.goodsCode
    // Refuses to submit while no goods code is known or price still holds "0", which is its value
    // until a detail with a suggested price has loaded.
    if (goodsCode.isNullOrEmpty() || price == "0") {
      showToast("请在价格区间内修改价格")
      return
    }
    // Sends the stored price alongside the new one; on success only the new value is posted to
    // priceLive.
    repository.submitHandover(goodsCode, newPrice, price)
      .compose(ResponseTransformers.unwrap())
      .compose(ResponseTransformers.showLoading(showLoading))
      .subscribeWith(object : BaseObserver<Any>() {
        override fun onSuccess(result: Any) {
          priceLive.post(newPrice)
        }

        override fun onXsError(serverError: XsException) {
        }
      }).addTo(disposables)
  }

  /**
   * 上门取件Can:取消寄卖
   */
  fun cancelBooking(orderId: String?) {
    val query = orderId.let {
      if (it.isNullOrEmpty()) return
      it
    }
    repository.cancelBooking(query)
      .compose(ResponseTransformers.unwrap())
      .compose(ResponseTransformers.showLoading(showLoading))
      .subscribeWith(object : BaseObserver<Any>() {
        override fun onSuccess(result: Any) {
          // The raw response is passed to observers of submitResultLive; failures are not posted
          // anywhere.
          submitResultLive.post(result)
        }

        override fun onXsError(serverError: XsException) {
        }
      }).addTo(disposables)
  }
}
