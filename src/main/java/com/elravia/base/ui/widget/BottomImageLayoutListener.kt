/*
 * Once layout gives the bottom image view a width, this sets the view's height from the image
 * ratio, loads the URL with a loading placeholder, and then unregisters itself.
 */
package com.elravia.base.ui.widget

import android.view.ViewTreeObserver
import com.bumptech.glide.Glide
import com.elravia.base.R
import com.elravia.base.databinding.DialogConfirmBinding

class BottomImageLayoutListener constructor(private val imageInfo: OrderConfirmDialog.ImageInfo, private val binding: DialogConfirmBinding): ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        binding.descBottomIv.layoutParams.apply {
            // Height is width divided by ratio: a view 600 pixels wide with ratio 1.5 gets a
            // height of 400.
            height = (binding.descBottomIv.width / imageInfo.ratio).toInt()
        }
        Glide.with(binding.descBottomIv.context)
            .load(imageInfo.url)
            .placeholder(R.drawable.image_loading_placeholder)
            .into(binding.descBottomIv)
        binding.descBottomIv.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
