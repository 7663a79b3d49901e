/*
 * One form entry holding a string value, title and code, plus a nullable integer required field.
 */
package com.MIRIVO.sph.business.spseller.bean

import androidx.annotation.Keep

@Keep
class FormListItemBean {
    var value: String? = null
    var keyTitle: String? = null
    var keyCode: String? = null
    var required: Int? = null
}
