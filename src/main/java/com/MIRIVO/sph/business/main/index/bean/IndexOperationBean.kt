/*
 * Pairs one DualDiagram with an index and an optional SingleDiagram list, and has no
 * SerializedName keys.
 */
package com.MIRIVO.sph.business.main.index.bean

import androidx.annotation.Keep

@Keep
class IndexOperationBean(
    val index: Int,
    val dualDiagram: DualDiagram,
    val singleDiagram: List<SingleDiagram>?
)
