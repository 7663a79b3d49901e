/*
 * Sends the page list from SellerTagActivity to the server and republishes the returned
 * Description as an event, which the activity observes on descriptionLiveData.
 */
package com.MIRIVO.sph.business.spseller

import app.event.LiveEvent as EventLiveData
import com.MIRIVO.sph.business.seller.release.publish.bean.Description
import com.MIRIVO.sph.business.spseller.bean.SellerTagRequestBean
import com.elravia.base.ext.showToastIfNotEmpty
import com.elravia.base.net.BaseObserver
import com.elravia.base.net.ResponseTransformers
import com.elravia.base.net.XsException
import com.elravia.base.viewmodel.BaseViewModel2

class SellerTagViewModel : BaseViewModel2() {
    val descriptionLiveData: EventLiveData<Description> = EventLiveData<Description>()
    private val sellerTagRepository by lazy {
        SellerTagRepository()
    }

    fun saveTag(sellerTagRequestBean: SellerTagRequestBean) {
        // The response is unwrapped to its Description, and a loading indicator follows the
        // showLoading setting. An XsException's message is toasted only when it is not empty. The
        // subscription is added to disposables alongside the view model's other subscriptions.
        sellerTagRepository.addAdditionalDescription(sellerTagRequestBean)
                .compose(ResponseTransformers.unwrap())
                .compose(ResponseTransformers.showLoading(showLoading))
                .subscribeWith(object : BaseObserver<Description>(handleError) {
                    override fun onSuccess(t: Description) {
                        descriptionLiveData.post(t)
                    }

                    override fun onXsError(e: XsException) {
                        showToastIfNotEmpty(e.msg)
                    }
                })
                .addTo(disposables)

    }
}
