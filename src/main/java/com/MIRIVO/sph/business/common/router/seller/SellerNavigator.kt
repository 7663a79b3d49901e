/*
 * Wraps each seller screen's ARouter route in a static method that attaches the extras that screen
 * needs. The delivery detail openers start their page for a result on the given activity, so the
 * caller hears back through requestCode.
 */
package com.MIRIVO.sph.business.common.router.seller

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import java.io.Serializable

/**
 * Opens the seller's native screens by their routes.
 */
object SellerNavigator {

    @JvmField
    val instance = this

    @JvmStatic
    fun openSplashSelectMerchant() {
        ARouter.getInstance().build("/startApp/splashSelectMerchant").navigation()
    }

    @JvmStatic
    fun openMineSetting() {
        ARouter.getInstance().build("/startApp/mineSettingPage").navigation()
    }

    @JvmStatic
    fun openEditProfile() {
        ARouter.getInstance().build("/startApp/editProfilePage").navigation()
    }

    @JvmStatic
    fun openConsignSubmit(releaseBean: Serializable?) {
        // ConsignReleaseBean is Serializable and fits this extra; a null reads back as null.
        ARouter.getInstance().build("/seller/release/consign/submit")
            .withSerializable("key_consign_release_bean", releaseBean)
            .navigation()
    }

    @JvmStatic
    fun openDeliveryDetail(activity: Activity, requestCode: Int, bizId: String?, type: Int) {
        ARouter.getInstance().build("/startApp/deliveryDetailPage")
            .withString("bizId", bizId)
            .withInt("type", type)
            .navigation(activity, requestCode)
    }

    /**
     * Same route and extras as openDeliveryDetail, plus bean_data. ExpressInfoActivity's injector
     * reads exactly these keys and casts bean_data to
     * SendDeliveryStateEntity.SendDeliveryStateBean.
     */
    @JvmStatic
    fun openDeliveryDetailWithBean(activity: Activity, requestCode: Int, bizId: String?, type: Int, bean: Serializable?) {
        ARouter.getInstance().build("/startApp/deliveryDetailPage")
            .withString("bizId", bizId)
            .withInt("type", type)
            .withSerializable("bean_data", bean)
            .navigation(activity, requestCode)
    }
}
