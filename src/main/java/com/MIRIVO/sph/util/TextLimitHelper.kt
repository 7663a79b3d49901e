/*
 * Stateless singleton; each bindLimit call installs a length filter on the field and a watcher
 * that rewrites the counter after every edit.
 */
package com.MIRIVO.sph.util

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

/** Caps an EditText at a length and keeps a counter view showing "typed/max". */
class TextLimitHelper private constructor() {

    fun bindLimit(editText: EditText, counter: TextView, max: Int) {
        // Replaces the field's whole filter array, so filters set earlier are dropped.
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(max))
        // Shows the current count at once, e.g. "3/20" for text already present.
        counter.text = "${editText.length()}/$max"
        // Each call adds another watcher; earlier ones stay attached.
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                counter.text = "${s?.length ?: 0}/$max"
            }
        })
    }

    companion object {
        private val instance = TextLimitHelper()

        @JvmStatic
        fun getInstance(): TextLimitHelper = instance
    }
}
