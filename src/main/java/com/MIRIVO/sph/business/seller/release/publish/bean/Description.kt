/*
 * Describes one selectable section and its labels. When Gson honours only exposed fields, it reads
 * and writes just keyName and labels.
 */
package com.MIRIVO.sph.business.seller.release.publish.bean

import androidx.annotation.Keep
import com.google.gson.annotations.Expose

@Keep
class Description {
    var columnNum = 0
    var hasSelect = false
    var hint: String? = null
    var title: String? = null
    var titleHint: String? = null

    @Expose(serialize = true)
    var keyName: String? = null

    @Expose(serialize = true)
    var labels: List<Label>? = null
}
