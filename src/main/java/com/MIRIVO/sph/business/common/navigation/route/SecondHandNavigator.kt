/*
 * Hands the goods id to RouterNavigator as goodsDetailPage's only query parameter, so ARouter
 * opens the React Native page with it.
 */
package com.MIRIVO.sph.business.common.navigation.route

import com.MIRIVO.sph.business.common.router.RouterNavigator

/**
 * Opens a second-hand goods' detail, the React Native goods detail page.
 */
object SecondHandNavigator {

    @JvmField
    val instance = this

    fun openSecondHandDetail(goodsId: String?) {
        RouterNavigator.openRnPage("goodsDetailPage", hashMapOf("goodsId" to goodsId))
    }
}
