/*
 * After layout gives the top image view a width, this sets the view's height to match the image
 * ratio, loads the URL without a placeholder, and then unregisters itself.
 */
package com.elravia.base.ui.widget

import android.view.ViewTreeObserver
import com.bumptech.glide.Glide
import com.elravia.base.databinding.DialogConfirmBinding

class TopImageLayoutListener constructor(private val imageInfo: OrderConfirmDialog.ImageInfo, private val binding: DialogConfirmBinding): ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        binding.descTopIv.layoutParams.apply {
            height = (binding.descTopIv.width / this@TopImageLayoutListener.imageInfo.ratio).toInt()
        }
        Glide.with(binding.descTopIv.context)
            .load(imageInfo.url)
            .into(binding.descTopIv)
        // Removing the listener stops later layout passes from resizing the view and reloading the
        // image again.
        binding.descTopIv.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
