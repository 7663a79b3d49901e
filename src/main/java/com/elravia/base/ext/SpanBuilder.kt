/*
 * A SpannableStringBuilder whose append methods return itself for chaining. Each styled append
 * adds its text and then spans exactly the newly added range, computed back from the current
 * length. Spans use SPAN_EXCLUSIVE_EXCLUSIVE flags.
 */
package com.elravia.base.ext

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan

/**
 * Span使用建造者模式  适用于简单场景
 */
class SpanBuilder(text: CharSequence = "") : SpannableStringBuilder(text) {
    private var spanFlags: Int = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE

    constructor(text: CharSequence, span: Any) : this(text) {
        applySpan(span, 0, text.length)
    }

    fun appendText(text: CharSequence): SpanBuilder {
        super.append(text)
        return this
    }

    fun appendImage(text: CharSequence, imageSpan: ImageSpan): SpanBuilder {
        // The image span covers only the leading dot: for "abc" the builder gets ".abc", the image
        // replaces the dot, and abc stays visible.
        val placeHolder = ".$text"
        appendText(placeHolder)
        applySpan(imageSpan, length - placeHolder.length, length - placeHolder.length + 1)
        return this
    }

    private fun applySpan(span: Any, start: Int, end: Int) {
        this@SpanBuilder.setSpan(span, start, end, spanFlags)
    }

    fun appendSpan(
        text: CharSequence,
        span: Any,
    ): SpanBuilder {
        appendText(text)
        applySpan(span, length - text.length, length)
        return this
    }

    fun appendSpans(
        text: CharSequence,
        vararg spans: Any,
    ): SpanBuilder {
        appendText(text)
        // Every span gets the same range.
        spans.forEach { span ->
            applySpan(span, length - text.length, length)
        }
        return this
    }
}
