/*
 * Shows the price field's placeholder only while the field is empty and clears it otherwise.
 */
package com.MIRIVO.sph.business.seller.release.consign.widget

import android.text.Editable
import android.text.TextWatcher

import com.MIRIVO.sph.databinding.ViewConsignInputPriceBinding

class PriceTextWatcher(private val binding: ViewConsignInputPriceBinding) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // A null Editable does not equal the empty string, so it takes the else branch and clears
        // the hint.
        if (s?.toString() == ""){
            binding.etPriceValue.hint = "请输入"
        } else{
            binding.etPriceValue.hint = ""
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }
}
