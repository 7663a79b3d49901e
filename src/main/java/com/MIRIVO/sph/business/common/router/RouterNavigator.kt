/*
 * Turns a page name and its params into an ARouter route uri and starts it, either plainly or for
 * a result from a given activity. Web pages go by their own route with url and title extras. Every
 * opener is @JvmStatic on an object, so Java calls them as plain static methods.
 */
package com.MIRIVO.sph.business.common.router

import android.app.Activity
import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens the React Native pages (RnActivity, route /startApp/rn, with the page name and its params
 * in the route's query) and the web container (/startApp/webViewClient).
 */
object RouterNavigator {

    @JvmField
    val instance = this

    private const val RN_PAGE = "/startApp/rn"
    private const val WEB_VIEW = "/startApp/webViewClient"

    /**
     * For pageName goodsDetailPage and params {goodsId: 7}, this yields
     * "/startApp/rn?pageName=goodsDetailPage&goodsId=7". Values go through toString, and the other
     * parameters follow the map's own iteration order.
     */
    private fun rnPageUri(pageName: String, params: Map<String, *>?): Uri {
        val builder = Uri.parse(RN_PAGE).buildUpon().appendQueryParameter("pageName", pageName)
        params?.forEach { (key, value) -> builder.appendQueryParameter(key, value?.toString()) }
        return builder.build()
    }

    @JvmStatic
    fun openRnPage(pageName: String, params: Map<String, *>?) {
        ARouter.getInstance().build(rnPageUri(pageName, params)).navigation()
    }

    /** [url] is a route uri such as "/startApp/rn?pageName=x&k=v". */
    @JvmStatic
    fun openRnPage(url: String) {
        ARouter.getInstance().build(Uri.parse(url)).navigation()
    }

    @JvmStatic
    fun openRnPageForResult(activity: Activity, pageName: String, params: Map<String, *>?, requestCode: Int) {
        // Starts the page for a result, so requestCode comes back to the activity's
        // onActivityResult.
        ARouter.getInstance().build(rnPageUri(pageName, params)).navigation(activity, requestCode)
    }

    @JvmStatic
    fun openWebView(url: String?, title: String?) {
        ARouter.getInstance().build(WEB_VIEW)
            .withString("url", url)
            .withString("title", title)
            .navigation()
    }

    @JvmStatic
    fun openWebPage(url: String?) {
        // Opens the web container with a null title.
        openWebView(url, null)
    }
}
