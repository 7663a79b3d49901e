/*
 * Holds a fixed set of ARGB color ints in a singleton object. Most are built from Long hex
 * literals through toArgbColor, and black comes from the platform Color class. The properties are
 * computed once, when the object is first touched. The three get functions instead rebuild their
 * color on each call. Color strings go through parseColor, which hands off to the top-level
 * parser.
 */
package com.elravia.base.color

import android.graphics.Color
import com.elravia.base.ext.toArgbColor

object ColorPalette {
    @JvmField
    val instance = this

    /**
     * A plain Int with zero alpha that does not go through toArgbColor; its value equals unset.
     */
    val transparent = 0x00000000
    val unset = 0

    private val pureBlack = 0xFF000000.toArgbColor()
    private val charcoal = 0xFF444444.toArgbColor()
    val gray = 0xFF888888.toArgbColor()
    val silver = 0xFFCCCCCC.toArgbColor()
    val white = 0xFFFFFFFF.toArgbColor()

    private val red = 0xFFFF0000.toArgbColor()
    val green = 0xFF00FF00.toArgbColor()
    val blue = 0xFF0000FF.toArgbColor()
    private val yellow = 0xFFFFFF00.toArgbColor()
    val cyan = 0xFF00FFFF.toArgbColor()
    private val magenta = 0xFFFF00FF.toArgbColor()
    val lightGray = 0xFFDDDDDD.toArgbColor()
    private val porcelain = 0xFFCCCCCC.toArgbColor()
    val skyBlue = 0xFF4990E2.toArgbColor()
    private val forestGreen = 0xFF5ABA39.toArgbColor()
    private val brightRed = 0xFFEA3325.toArgbColor()
    val amber = 0xFFF3A407.toArgbColor()

    val teal = 0xFF34C4AA.toArgbColor()
    val grayLightest = 0xFFDDDDDD.toArgbColor()
    val black = Color.BLACK
    val orange = 0xFFFF8800.toArgbColor()
    private val ashGray = 0xFFAAAAAA.toArgbColor()
    val grayDarker = 0xFF333333.toArgbColor()
    private val dimGray = 0xFF555555.toArgbColor()
    val grayMedium = 0xFF777777.toArgbColor()
    /**
     * An alias, so it is the same int as grayDarker.
     */
    val textPrimary = grayDarker
    val grayLight = 0xFF999999.toArgbColor()
    val grayDarkest = 0xFF161616.toArgbColor()
    val grayDark = 0xFF666666.toArgbColor()
    val grayLighter = 0xFFCDCDCD.toArgbColor()
    val tealLight = 0xFF38C4B0.toArgbColor()
    private val crimson = 0xFFCF2C40.toArgbColor()
    private val darkGreen = 0xFF199055.toArgbColor()
    private val emerald = 0xFF00C864.toArgbColor()
    val coral = 0xFFFB5F5C.toArgbColor()
    val lightSilver = 0xFFD8D8D8.toArgbColor()
    fun getPurple() = 0xFF800080.toArgbColor()
    fun getPink() = 0xFFFF6EA0.toArgbColor()
    fun getBrown() = 0xFF8B5A2B.toArgbColor()

    fun parseColor(colorString: String): Int {
        // The name is fully qualified so the call reaches the top-level function rather than
        // recursing into this member.
        return com.elravia.base.ext.parseColor(colorString)
    }

}
