/*
 * Pairs a type string with an optional list of FormBean pages.
 */
package com.MIRIVO.sph.business.spseller.bean

import androidx.annotation.Keep

@Keep
class SellerTagRequestBean {
    var type: String? = null
    var pageList: ArrayList<FormBean>? = null
}
