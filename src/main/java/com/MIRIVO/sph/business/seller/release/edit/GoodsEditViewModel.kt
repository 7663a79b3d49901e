/*
 * Loads one listed item's release detail, seeds the edit submission and two helper price beans
 * from it, and submits the edit once local checks pass. `goodsId` must be set and
 * `loadGoodsDetail` must succeed before the `lateinit` beans are read. On success it posts the
 * result to `releaseResult`, which `validateSubmit` later reads back for the review threshold and
 * the original brief. `submitIfValid` runs `validateSubmit` and then `submitGoodsEdit`, reporting
 * failures by toast or `noticeMessage` and success through `submitSuccess`. A `bizType` of 5 turns
 * on the stock and review checks and the extra price notices.
 */
package com.MIRIVO.sph.business.seller.release.edit

import app.event.LiveEvent
import com.MIRIVO.sph.business.seller.release.edit.bean.GoodsEditSubmitBean
import com.MIRIVO.sph.business.seller.release.edit.bean.GoodsReleaseBean
import com.MIRIVO.sph.business.seller.release.publish.bean.ComputePriceBean
import com.MIRIVO.sph.business.seller.release.publish.bean.PriceNoticeBean
import com.MIRIVO.sph.business.seller.goods.GoodsReleaseService
import com.elravia.base.ext.asLong
import com.elravia.base.viewmodel.BaseViewModel2
import com.elravia.base.net.BaseObserver
import com.elravia.base.net.ResponseTransformers
import com.elravia.base.net.XsException

class GoodsEditViewModel : BaseViewModel2() {

    /**
     * The loaded detail; validation reads it back with `get()`, so the review check is skipped
     * while it holds nothing.
     */
    val releaseResult = LiveEvent<GoodsReleaseBean>()
    val noticeMessage = LiveEvent<String?>()
    val submitSuccess = LiveEvent<Boolean>()

    lateinit var goodsId: String
    /**
     * The value 5 enables the stock check, the review-price check and the service-rate and
     * sale-price notices.
     */
    var bizType: Int? = 5
    var tempStatus: Int? = -1

    // 提交时的必要参数
    val submitBean: GoodsEditSubmitBean = GoodsEditSubmitBean()
    /**
     * Assigned only in `fillComputePrice`, so reading it before a successful load throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var mComputePriceBean: ComputePriceBean
    // 价格相关提示文案
    lateinit var mPriceNoticeBean: PriceNoticeBean

    /**
     * Stops at the first failed rule, in this order: missing price, zero stock, then review
     * threshold. A null `stockNum` passes, since null is not 0. Example: `minReviewToHandPrice`
     * 100 with `toHandPrice` 90 posts the review notice and returns false.
     */
    private fun validateSubmit(): Boolean {
        if (submitBean.toHandPrice == null) {
            showToast("请输入到手价")
            return false
        }
        if (bizType == 5 && submitBean.stockNum?.toInt() == 0) {
            showToast("库存输入有误，请重新输入")
            return false
        }
        if (bizType == 5) {
            releaseResult.get()?.minReviewToHandPrice?.let {
                // `toHandPrice` is non-null here because the first check returned on null. A
                // changed brief also forces review, but only when a threshold exists.
                if (submitBean.toHandPrice!! < it || isSellerBriefChanged()) {
                    noticeMessage.post(releaseResult.get()?.goodsNotice?.needReviewNotice)
                    return false
                }
            }
        }
        return true
    }

    /**
     * `\W` strips every non-word character and the comparison ignores case. So "Nice, new!" and
     * "nice new" both reduce to "nicenew" and count as unchanged. Two null briefs count as
     * unchanged, while null against text counts as changed.
     */
    private fun isSellerBriefChanged(): Boolean {
        // 去除特殊字符，这样就可以判定简介未修改
        val oldValue = releaseResult.get()?.sellerBrief?.replace(Regex("[\\W]"), "")
        val newValue = submitBean.sellerBrief?.replace(Regex("[\\W]"), "")
        return !oldValue.equals(newValue, true)
    }

    fun submitIfValid() {
        if (validateSubmit()) {
            submitGoodsEdit()
        }
    }

    fun loadGoodsDetail() {
        GoodsReleaseService().getGoodsRelease(goodsId)
            .compose(ResponseTransformers.unwrap())
            .compose(ResponseTransformers.showLoading(showLoading))
            .subscribeWith(object : BaseObserver<GoodsReleaseBean>(handleError) {
                override fun onXsError(e: XsException) {
                    showToast(e.msg)
                }

                // Seeding `toHandPrice` from the loaded value lets an untouched price pass the
                // first validation check.
                override fun onSuccess(result: GoodsReleaseBean) {
                    releaseResult.post(result)
                    submitBean.goodsId = goodsId
                    submitBean.toHandPrice = result.toHandPrice?.asLong()
                    fillComputePrice(result)
                    fillPriceNotice(result)
                }
            }).addTo(disposables)
    }

    fun fillComputePrice(result: GoodsReleaseBean) {
        mComputePriceBean = ComputePriceBean()
        mComputePriceBean.run {
            goodsId = result.goodsId.toString()
            cateId = result.cateId.toString()
            subCateId = result.subCateId.toString()
            salePrice = result.salePrice.toString()
            toHandPrice = result.toHandPrice?.asLong()
            minToHandPrice = result.minToHandPrice
            reducePrice = result.reducePrice
            reducePriceNotice = result.goodsNotice?.reducePriceNotice
            // Uses `reShelfPrice` unless it is null or 0; e.g. `reShelfPrice` 0 with `firstPrice`
            // 200 gives 200.
            maxToHandPrice = if (result.reShelfPrice != null && result.reShelfPrice != 0L) {
                result.reShelfPrice
            } else {
                result.firstPrice
            }
            // The notice is chosen by whether `reShelfPriceErrorNotice` is blank, not by which max
            // price was picked above.
            maxToHandPriceNotice = if (result.goodsNotice?.reShelfPriceErrorNotice.isNullOrBlank()) {
                result.goodsNotice?.firstPriceNotice
            } else {
                result.goodsNotice?.reShelfPriceErrorNotice
            }
            // A null `bizType` becomes the string "null" here.
            this.bizType = this@GoodsEditViewModel.bizType.toString()
        }
    }

    fun fillPriceNotice(result: GoodsReleaseBean) {
        mPriceNoticeBean = PriceNoticeBean()
        mPriceNoticeBean.run {
            // Other `bizType` values leave the service-rate and sale-price notices unset.
            if (this@GoodsEditViewModel.bizType == 5) {
                serviceRateNotice = result.goodsNotice?.serviceRateNotice
                salePriceNotice = result.goodsNotice?.salePriceNotice
            }
            toHandPriceNotice = result.goodsNotice?.toHandPriceNotice
        }
    }

    fun submitGoodsEdit() {
        GoodsReleaseService().submitGoodsEdit(submitBean)
            .compose(ResponseTransformers.unwrap())
            .compose(ResponseTransformers.showLoading(showLoading))
            .subscribeWith(object : BaseObserver<Any>() {
                override fun onXsError(e: XsException) {
                    showToast(e.msg)
                }

                // `submitSuccess` only ever receives true; failures surface as toasts instead.
                override fun onSuccess(result: Any) {
                    submitSuccess.post(true)
                }
            }).addTo(disposables)
    }
}
