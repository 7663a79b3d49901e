/*
 * Fetches brand info through a lazily created SellerTagRepository and publishes each successful
 * result as an event on brandInfoLiveData. The response is unwrapped and wrapped in a loading
 * indicator that dismisses itself. An XsException is shown as a toast when its message is not
 * empty. Other errors go to handleError.
 */
package com.MIRIVO.sph.business.spseller.brand

import app.event.LiveEvent as EventLiveData
import com.MIRIVO.sph.bean.ClassifyBrandInfoBean
import com.MIRIVO.sph.business.spseller.SellerTagRepository
import com.elravia.base.ext.showToastIfNotEmpty
import com.elravia.base.net.BaseObserver
import com.elravia.base.net.ResponseTransformers
import com.elravia.base.net.XsException
import com.elravia.base.viewmodel.BaseViewModel2

class BrandViewModel : BaseViewModel2() {
    /**
     * The repository is built on the first use of sellerService, not when the view model is
     * constructed.
     */
    private val sellerServiceLazy = lazy {
        SellerTagRepository()
    }
    private val sellerService by sellerServiceLazy

    val brandInfoLiveData = EventLiveData<ClassifyBrandInfoBean>()

    fun fetchBrandInfo(
        categoryId: String?,
        levelNo: String?,
        levelValue: String?,
        industryId: String? = null,
    ) {
        val request = sellerService.getBrandList(categoryId, levelNo, levelValue, industryId)
            .compose(ResponseTransformers.unwrap())
            .compose(ResponseTransformers.showLoading(showLoading, autoDismiss = true))
        val observer = object : BaseObserver<ClassifyBrandInfoBean>(handleError) {
            override fun onXsError(e: XsException) {
                showToastIfNotEmpty(e.msg)
            }

            override fun onSuccess(result: ClassifyBrandInfoBean) {
                // Writes the caller's industryId into type, overwriting any value from the
                // response, and writes null when no industry was passed.
                result.type = industryId
                brandInfoLiveData.post(result)
            }
        }
        request.subscribe(observer)
        // Adding the observer to disposables lets its subscription be disposed together with the
        // view model's other work.
        observer.addTo(disposables)
    }
}
