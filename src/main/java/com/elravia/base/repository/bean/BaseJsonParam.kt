/*
 * Base class for request parameters that stamps each instance with a timestamp string: current
 * epoch milliseconds minus MiteVia.AppInfo.timeOffset().
 */
package com.elravia.base.repository.bean

import androidx.annotation.Keep
import com.elravia.base.util.MiteVia

@Keep
open class BaseJsonParam(
    val timestamp: String = (System.currentTimeMillis() - MiteVia.AppInfo.timeOffset()).toString()
)
