/*
 * Enumerates the cashier-desk pay methods, each with a code, display name, description and
 * drawable, and maps a code back to its entry. findByCode scans the entries in declaration order,
 * so a repeated code would resolve to the first one. isHbfqCode builds on findByCode to test for
 * the installment entry.
 */
package com.MIRIVO.sph.business.buy.cashierdesk.base.model

import androidx.annotation.Keep
import com.elravia.sp.R

@Keep
enum class PayItemEnum(var payCode: String, var payName: String, var desc: String, var payIcon: Int) {

    /**
     * 支付宝[支付coder,支付名称,支付图标]
     */
    ZFB("1012", "支付宝", "", R.drawable.ic_pay_zfb),
    /**
     * Shares its name and icon with ZFB but has its own code, so a lookup of "8001" yields YEEZFB,
     * not ZFB.
     */
    YEEZFB("8001", "支付宝", "", R.drawable.ic_pay_zfb),

    /**
     * 微信[支付coder,支付名称,支付图标]
     */
    WX("1013", "微信", "", R.drawable.ic_pay_wx),
    YEEWX("8002", "微信", "", R.drawable.ic_pay_wx),

    /**
     * 花呗分期[支付coder,支付名称,支付图标]
     */
    HBFQ("1201", "花呗分期", "最低支付1元起", R.drawable.ic_pay_hb),

    /**
     * 银行转账[支付coder,支付名称,支付图标]
     */
    BANK("5001", "银行转账", "如遇大额订单无法支付，可选择银行转账", R.drawable.ic_pay_yl);

    companion object PayCodeLookup {
        /**
         * Compares codes exactly, with no trimming or case folding: "1013" gives WX, while "9999"
         * matches nothing and gives null.
         */
        fun findByCode(code: String): PayItemEnum? {
            PayItemEnum.values().forEach {
                if (code == it.payCode) {
                    return it
                }
            }
            return null
        }

        fun isHbfqCode(code: String): Boolean {
            val payItemEnum: PayItemEnum? = findByCode(code)
            // An unknown code gives null, which never equals HBFQ, so the result is false rather
            // than an error.
            return payItemEnum == HBFQ
        }
    }
}
