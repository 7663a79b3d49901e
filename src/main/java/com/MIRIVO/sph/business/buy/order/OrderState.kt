/*
 * Lists the states an order passes through, each with four values. step gives its place within its
 * own flow, state is the numeric code, appState puts states into groups, and stateName and
 * stateDesc are display texts. @Keep keeps the entry names through shrinking, so matching by name
 * still works.
 */
package com.MIRIVO.sph.business.buy.order

import androidx.annotation.Keep

@Keep
enum class OrderState(
        val step: Int, val state: Int, val appState: Int, val stateName: String,
        val stateDesc: String
) {
    WAIT_PAY(
            step = 1,
            state = 10,
            appState = 5,
            stateName = "待付款",
            stateDesc = "待买家付款"
    ),

    /**
     * Matches WAIT_PAY in step, appState and both texts, and differs only in state, 91 instead of
     * 10.
     */
    SPLIT_WAIT_PAY(
            step = 1,
            state = 91,
            appState = 5,
            stateName = "待付款",
            stateDesc = "待买家付款"
    ),

    /**
     * Shares state 11 with WAIT_MERGE_PAY, so a lookup by state alone finds two entries, and
     * WAIT_TUAN comes first in declaration order.
     */
    WAIT_TUAN(
            step = 2,
            state = 11,
            appState = 6,
            stateName = "已支付,待成团",
            stateDesc = "待发货"
    ),

    WAIT_SELLER_DELIVERY(
            step = 2,
            state = 12,
            appState = 6,
            stateName = "待卖家发货",
            stateDesc = "待发货"
    ),
    /**
     * SELLER_DELIVERYED through BUYER_SIGN cover steps 3 to 7 but share appState 7, so that group
     * holds five steps.
     */
    SELLER_DELIVERYED(
            step = 3,
            state = 15,
            appState = 7,
            stateName = "卖家已发货",
            stateDesc = "已发货"
    ),
    WAIT_PLATFORM_CHECK(
            step = 4,
            state = 16,
            appState = 7,
            stateName = "平台签收，待鉴定",
            stateDesc = "平台签收，待鉴定"
    ),

    WAIT_PLATFORM_OUT(
            step = 5,
            state = 31,
            appState = 7,
            stateName = "已鉴定，待发货",
            stateDesc = "已鉴定，待平台发货"
    ),

    PLATFORM_DELIVERYED(
            step = 6,
            state = 32,
            appState = 7,
            stateName = "平台已发货",
            stateDesc = "平台已发货"
    ),

    BUYER_SIGN(
            step = 7,
            state = 33,
            appState = 7,
            stateName = "已签收",
            stateDesc = "买家已签收"
    ),

    FINISHED(
            step = 8,
            state = 34,
            appState = 8,
            stateName = "已完成",
            stateDesc = "已完成"
    ),

    /**
     * CLOSED and OVERTIME both have appState 10 but different state codes and names.
     */
    CLOSED(
            step = 9,
            state = 40,
            appState = 10,
            stateName = "已关闭",
            stateDesc = "已关闭"
    ),

    OVERTIME(
            step = 10,
            state = 41,
            appState = 10,
            stateName = "已取消",
            stateDesc = "已取消"
    ),

    WAIT_MERGE_PAY(
            step = 1,
            state = 11,
            appState = 4,
            stateName = "等待合并付款",
            stateDesc = "待买家付款"
    ),

    /**
     * The refund entries start step again at 1 and run to 6, all under appState 11 and stateName
     * "退货退款". They are told apart only by state, 80 to 90, and by stateDesc.
     */
    WAIT_SELLER_CONFIRM(
            step = 1,
            state = 80,
            appState = 11,
            stateName = "退货退款",
            stateDesc = "等待卖家确认"
    ),

    WAIT_BUYER_SEND_DELIVERY(
            step = 2,
            state = 81,
            appState = 11,
            stateName = "退货退款",
            stateDesc = "等待发货"
    ),


    BUYER_DELIVERYED(
            step = 3,
            state = 82,
            appState = 11,
            stateName = "退货退款",
            stateDesc = "已发货"
    ),

    REFUNDING(
            step = 4,
            state = 83,
            appState = 11,
            stateName = "退货退款",
            stateDesc = "退款中"
    ),

    FINISH_REFUND(
            step = 5,
            state = 84,
            appState = 11,
            stateName = "退货退款",
            stateDesc = "已退款"
    ),
    REFUND_CANCEL(
            step = 6,
            state = 90,
            appState = 11,
            stateName = "退货退款",
            stateDesc = "拒绝退款"
    );

    companion object {

    }
}
