/*
 * Both fields are mutable and stay null until the submit's answer fills them.
 */
package com.MIRIVO.sph.business.seller.release.consign.bean

/** What a consignment submit answers: the new booking's id and the result page's type. */
class ConsignResultBean {
    var bookingId: String? = null
    var type: String? = null
}
