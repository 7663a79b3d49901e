/*
 * The outer class only groups the bean. The bean and its address type are Serializable, so the
 * whole state can go into an Intent or Bundle.
 */
package com.xsbusiness.sendgoods.entity

import java.io.Serializable

/**
 * The send-delivery state of a booking: its state decides which page opens next.
 */
class SendDeliveryStateEntity {

    class SendDeliveryStateBean : Serializable {
        var bookingId: String? = null
        var state: Int = 0
        /**
         * Nullable, unlike state, so an absent value stays distinct from 0.
         */
        var canSelfDelivery: Int? = null
        var corporationAddressInfo: CorporationAddressInfoBean = CorporationAddressInfoBean()
        var topic: String? = null
        var jumpUrl: String? = null
        var delivery: CorporationAddressInfoBean? = null
        var bookingTimeDesc: String? = null
        var expressNo: String? = null

        class CorporationAddressInfoBean : Serializable {
            var recName: String? = null
            var phone: String? = null
            var address: String? = null
        }
    }
}
