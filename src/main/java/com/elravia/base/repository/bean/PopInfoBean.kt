/*
 * Server-supplied popup dialog content, made Serializable so it can travel as an Intent extra.
 */
package com.elravia.base.repository.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PopInfoBean(
    val buttonTitle: String,
    val buttonUrl: String,
    val content: String,
    val title: String,
    val closable: Int
) : Serializable
