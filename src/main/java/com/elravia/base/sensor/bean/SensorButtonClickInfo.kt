/*
 * Two mutable fields, both null until the caller sets them.
 */
package com.elravia.base.sensor.bean

/** A button tap as the analytics report names it. */
class SensorButtonClickInfo {
    var pageName: String? = null
    var btnName: String? = null
}
