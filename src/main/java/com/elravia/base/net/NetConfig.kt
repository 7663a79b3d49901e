/*
 * The object reads AppPrefs once, when it is first used; later stored changes apply only when
 * assigned here.
 */
package com.elravia.base.net

import com.elravia.base.util.AppPrefs

/** The H5 host in use; starts from the stored setting, and the developer dialog sets it on a switch. */
object NetConfig {
    @JvmField
    var h5BaseUrl: String = AppPrefs.h5BaseUrl
}
