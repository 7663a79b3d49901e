/*
 * Groups an optional list of form items; it is null until assigned.
 */
package com.MIRIVO.sph.business.spseller.bean

import androidx.annotation.Keep

@Keep
class FormBean {

    var formList: ArrayList<FormListItemBean>? = null

}
