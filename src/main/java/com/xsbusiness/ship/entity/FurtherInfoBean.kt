/*
 * Serializable, so it can be passed between pages in an Intent or Bundle.
 */
package com.xsbusiness.ship.entity

import java.io.Serializable

/** Extra goods information chosen on its own page: a title to show and the content sent. */
class FurtherInfoBean : Serializable {
    var title: String? = null
    var content: String? = null
}
