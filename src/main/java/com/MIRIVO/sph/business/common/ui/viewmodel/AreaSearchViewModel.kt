/*
 * Runs an area search through AreaSearchRepository and publishes the outcome as one-shot LiveEvent
 * values: a list of sub-districts on success, or true on emptyState when nothing usable came back.
 * The request runs on the IO scheduler, is delivered on the main thread, maps errors and shows a
 * loading indicator that dismisses itself.
 */
package com.MIRIVO.sph.business.common.ui.viewmodel

import app.event.LiveEvent
import com.MIRIVO.sph.business.common.api.AreaSearchRepository
import com.MIRIVO.sph.business.common.bean.DistrictX
import com.MIRIVO.sph.business.common.bean.GaoDeAreaBean
import com.elravia.base.net.BaseObserver
import com.elravia.base.net.ResponseTransformers
import com.elravia.base.net.XsException
import com.elravia.base.viewmodel.BaseViewModel2

class AreaSearchViewModel : BaseViewModel2() {
    private val repository by lazy { AreaSearchRepository() }
    val districts: LiveEvent<List<DistrictX>> = LiveEvent()
    val emptyState:LiveEvent<Boolean> = LiveEvent()
    fun search(keywords: String){
        val observable = repository.searchArea(keywords)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .onErrorResumeNext(ResponseTransformers.ErrorMapper())
                .compose(ResponseTransformers.showLoading(showLoading, autoDismiss = true))
        // Server errors become a toast, and handleError is passed to the base observer.
        val observer = object:BaseObserver<GaoDeAreaBean>(handleError){
                    override fun onXsError(e: XsException) {
                        showToast(e.msg)
                    }
                    override fun onSuccess(result: GaoDeAreaBean) {
                        if (!result.districts.isNullOrEmpty()){
                            // Only the first top-level result is read, and its children are what
                            // gets shown.
                            val districtList = result.districts?.get(0)?.districts
                            if (districtList.isNullOrEmpty()){
                                emptyState.post(true)
                                return
                            }
                            // Any other keyword posts the child list unchanged, so three children
                            // in means three rows out.
                            if (keywords == "100000"){
                                // Top-level query: leave out the regions with adcodes 820000, 710000 and 810000
                                districts.post(result.districts!![0].districts.filter {
                                    it -> it.adcode != "820000" && it.adcode != "710000" && it.adcode != "810000"
                                }.toMutableList())
                            }else{
                                districts.post(districtList)
                            }
                        }else{
                            emptyState.post(true)
                        }
                    }
                }
        observable.subscribe(observer)
        // Adding the observer to disposables puts the request under the same disposal as the view
        // model's other subscriptions.
        observer.addTo(disposables)
    }
}
