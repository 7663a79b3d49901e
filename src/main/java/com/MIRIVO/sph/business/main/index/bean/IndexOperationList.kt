/*
 * Models the operation section as Gson reads it: two nullable lists, one of DualDiagram entries
 * and one of SingleDiagram entries.
 */
package com.MIRIVO.sph.business.main.index.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class IndexOperationList(
    @SerializedName("dualDiagram")
    val dualDiagram: List<DualDiagram>?,
    @SerializedName("singleDiagram")
    val singleDiagram: List<SingleDiagram>?
)
