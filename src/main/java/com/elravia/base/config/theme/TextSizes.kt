/*
 * @JvmStatic lets Java call these as static methods. The plain ints carry no unit, so callers
 * apply sp or dp themselves.
 */
package com.elravia.base.config.theme

/** Text sizes in sp. */
object TextSizes {
    @JvmStatic
    fun big(): Int = 17

    @JvmStatic
    fun normal(): Int = 14

    @JvmStatic
    fun tiny(): Int = 11

    @JvmStatic
    fun title(): Int = 18
}

/** Padding between a text and its compound drawable, in dp. */
fun defaultDrawablePadding(): Int = 4
