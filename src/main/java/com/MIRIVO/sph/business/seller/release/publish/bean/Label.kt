/*
 * Holds one option inside a description section. When Gson honours only exposed fields, canInput
 * and inputHint are left out of serialization.
 */
package com.MIRIVO.sph.business.seller.release.publish.bean

import androidx.annotation.Keep
import com.google.gson.annotations.Expose

@Keep
class Label {
    var canInput = 0

    @Expose(serialize = true)
    var isSelected = 0

    @Expose(serialize = true)
    var showName: String? = null

    @Expose(serialize = true)
    var inputContent: String? = null

    @Expose(serialize = true)
    var labelId: String? = null

    var inputHint: String? = null
}
