package com.elravia.base.util

import android.text.Html

object StringUtils2 {
    /** HTML markup as styled text. */
    @JvmStatic
    fun toRich(html: String): CharSequence = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
}
