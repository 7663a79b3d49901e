/*
 * Payment details: optional state name, fee due, time left to pay, the available pay ways and an
 * optional agreement.
 */
package com.MIRIVO.sph.business.buy.bean

import androidx.annotation.Keep

@Keep
class CashierBean(
    val stateName: String?,
    val needFee: Double,
    val leftPayTime: Long,
    val payWay: List<PayWayBean>,
    val agreement: AgreementBean?
)
