/*
 * Models two optional lists of OptDetail entries, read from the snake_case keys opt_up and
 * opt_down.
 */
package com.MIRIVO.sph.business.main.index.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class CustomizeModule(
    @SerializedName("opt_down")
    val optDown: List<OptDetail>?,// 移动底部
    @SerializedName("opt_up")
    val optUp: List<OptDetail>?// 移动顶部
)
