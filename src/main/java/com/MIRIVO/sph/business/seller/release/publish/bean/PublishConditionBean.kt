/*
 * Wraps the list of description sections in a single exposed field.
 */
package com.MIRIVO.sph.business.seller.release.publish.bean

import androidx.annotation.Keep
import com.google.gson.annotations.Expose

@Keep
class PublishConditionBean {
    @Expose(serialize = true)
    var descriptionList: List<Description>? = null
}
