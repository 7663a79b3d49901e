package com.MIRIVO.sph.sendgoods.entity

/** The goods and the order (booking) that the send-goods screen ships. */
data class BookingDataEntity(val goodsId: String?, val orderId: String?)
