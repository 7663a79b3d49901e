/*
 * One shared instance, exposed to Java as a static field by @JvmField. The private constructor
 * allows no other instance.
 */
package com.elravia.base.color

/** Colors of the app's theme: onBack is the text color on the page background. */
class ThemeColors private constructor() {
    val onBack = ColorPalette.textPrimary

    companion object {
        @JvmField
        val instance = ThemeColors()
    }
}
