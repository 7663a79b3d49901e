/*
 * Shows a seller-authorization popup, reusing the first successful server response for later calls
 * on the same instance. showSellerAuth passes a stored bean straight to showContentPop. With no
 * stored bean, it requests one for the given type, stores the result and then shows it.
 * showContentPop builds a confirm dialog whose two buttons open server-supplied URLs, or calls the
 * listener's onComplete at once when the bean has no popup content.
 */
package com.MIRIVO.sph.business.seller.release.prosellerauth

import android.annotation.SuppressLint
import androidx.appcompat.app.AppCompatActivity
import com.MIRIVO.sph.business.seller.goods.GoodsReleaseService
import com.elravia.base.ext.getResColor as getColor
import com.elravia.base.net.BaseObserver
import com.elravia.base.net.ResponseTransformers
import com.elravia.base.net.XsException
import com.elravia.base.ui.widget.OrderConfirmDialog
import com.elravia.sp.R
import com.garrolia.basekit.utils.UriRouter

class ProSellerAuth {

    private var authBean: SellerAuthBean? = null

    /**
     * The lint check is suppressed because the Disposable returned by subscribe is not kept, so
     * the request cannot be cancelled from here.
     */
    @SuppressLint("CheckResult")
    fun showSellerAuth(activity: AppCompatActivity, type: Int, listener: SellerAuthListener) {
        // A stored bean is shown at once, without a network call.
        authBean?.let {
            showContentPop(activity, it, listener)
        } ?: GoodsReleaseService().getSellerAuth(type).compose(ResponseTransformers.unwrap())
            .subscribe(object : BaseObserver<SellerAuthBean>() {
                override fun onSuccess(result: SellerAuthBean) {
                    cacheAuthBean(result)
                    showContentPop(activity, result, listener)
                }

                // On failure, onComplete is not called and nothing is stored, so the next call
                // repeats the request.
                override fun onXsError(e: XsException) {
                    // Errors are ignored; nothing is shown.
                }

            })
    }

    fun cacheAuthBean(bean: SellerAuthBean?) {
        authBean = bean
    }

    fun showContentPop(activity: AppCompatActivity, result: SellerAuthBean, listener: SellerAuthListener) {
        if (result.contentPopInfo != null) {
            val contentPopInfo = result.contentPopInfo
            val manager = activity.supportFragmentManager
            val builder = OrderConfirmDialog.newInstance()
            builder.setTitle(contentPopInfo.title)
            builder.setDescription(contentPopInfo.content)
            builder.setShowClose(true)
            // An image is attached only when the URL is non-empty and a ratio is present. For
            // example, an imgUrl with a null ratio gives no image.
            val imageInfo = when {
                contentPopInfo.imgUrl.isNullOrEmpty() || contentPopInfo.ratio == null -> null
                else ->
                    OrderConfirmDialog.ImageInfo(contentPopInfo.imgUrl, contentPopInfo.ratio.toDouble())
            }
            builder.setImage(imageInfo)
            builder.setLeftBackground(R.drawable.bg_stroke_ea3325_r23)
            builder.setLeftTextColor(getColor(R.color.color_ea3325))
            // Each button opens its own URL through UriRouter; neither button calls the listener.
            builder.setLeftButton(contentPopInfo.leftBtnTitle) {
                UriRouter.openUrl(activity, contentPopInfo.leftJumpUrl)
            }
            builder.setRightButton(contentPopInfo.buttonTitle) {
                UriRouter.openUrl(activity, contentPopInfo.jumpUrl)
            }
            builder.show(manager, "dialog_order_confirm")
        } else {
            // Without popup content the flow counts as finished, and this is the only place the
            // listener is called.
            listener.onComplete()
        }
    }

    interface SellerAuthListener {
        fun onComplete()
    }

}
