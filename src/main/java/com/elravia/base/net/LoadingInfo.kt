/*
 * Describes a loading state posted by ResponseTransformers.showLoading. With no arguments it asks
 * to show a loading with no message, title, subtitle or icon.
 */
package com.elravia.base.net

import androidx.annotation.DrawableRes

/**
 * What a loading state shows. isShow and isLoading are one flag: false asks to hide the loading.
 */
data class LoadingInfo(
    val isLoading: Boolean = true,
    val message: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    @DrawableRes val icon: Int = 0,
    val style: Int = 0
) {
    val isShow: Boolean
        get() = isLoading
}
