/*
 * deposit is an int and stays 0 when the answer leaves it out.
 */
package com.MIRIVO.sph.business.seller.bean

import androidx.annotation.Keep

/**
 * Answer of a batch on/off shelf: the deposit that taking goods off returns.
 */
@Keep
class GoodsBatchResultBean {
    var deposit: Int = 0
}
