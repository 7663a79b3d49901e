/*
 * An immutable record of six strings for one pay way; @Keep retains it through code shrinking.
 */
package com.MIRIVO.sph.business.buy.cashierdesk.base.model

import androidx.annotation.Keep

@Keep
class PayWaySetting(
        val key: String,
        val code: String,
        val name: String,
        val dataType: String,
        val desc: String,
        val payUrl: String
)
