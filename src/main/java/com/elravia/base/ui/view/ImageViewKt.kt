/*
 * Glide loading helpers for ImageView. Each loader first checks whether the view's context is
 * null, or is an Activity that is finishing or destroyed, and returns early if so. Otherwise it
 * builds a request: loadImage and loadRoundCornerImage share options from buildOptions, which sets
 * the placeholder and high priority and can turn off caching. loadRoundCornerImage adds
 * center-crop and rounded corners. loadWebp loads a drawable resource with center-crop applied to
 * both static and animated WebP frames. The last two helpers set scale types and return the view
 * for chaining.
 */
@file:JvmName("ImageViewKt")

package com.elravia.base.ui.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.elravia.base.R

@SuppressLint("CheckResult")
private fun buildOptions(view: ImageView,
                         @DrawableRes placeholder: Int,
                         enableCache: Boolean): RequestOptions {
    val options = RequestOptions()
    // The placeholder is shown while loading and stays in place if there is no error drawable.
    options.placeholder(placeholder)
    options.priority(Priority.HIGH)
    // Disabling the cache turns off both the memory cache and the disk cache, so every load
    // fetches and decodes again.
    if (!enableCache) {
        options.skipMemoryCache(true)
        options.diskCacheStrategy(DiskCacheStrategy.NONE)
    }
    return options
}

/**
 * Glide.with throws for a destroyed Activity, so loads are skipped then. Non-Activity contexts
 * other than null always pass.
 */
private fun isContextDestroyed(context: Context?): Boolean {
    if (context == null) {
        return true
    }
    if (context is Activity) {
        if (context.isFinishing || context.isDestroyed) {
            return true
        }
    }
    return false
}

fun ImageView.loadImage(path: String,
                        @DrawableRes placeholder: Int = R.drawable.logo_ditu_big,
                        enableCache: Boolean = true) {
    if (isContextDestroyed(this.context)) {
        return
    }
    Glide
        .with(this.context)
        .load(path)
        .apply(buildOptions(this, placeholder, enableCache))
        .into(this)
}

/**
 * 圆角加载
 */
fun ImageView.loadRoundCornerImage(path: String,
                                   radius: Int = dpToPxSystem(3),
                                   @DrawableRes placeholder: Int = R.drawable.logo_ditu_big,
                                   enableCache: Boolean = true) {
    if (isContextDestroyed(this.context)) {
        return
    }
    val option = RequestOptions()
        .transform(CenterCrop(), RoundedCorners(radius))

    // The apply() calls merge, so the transform and the shared placeholder, priority and cache
    // options all hold.
    Glide.with(this.context)
        .load(path)
        .apply(option)
        .apply(buildOptions(this, placeholder, enableCache))
        .into(this)
}

/**
 * 加载webP
 */
fun ImageView.loadWebp(@DrawableRes id: Int) {
    // One CenterCrop covers static bitmaps through transform(), and wrapped in
    // WebpDrawableTransformation it covers animated WebP frames.
    val options = CenterCrop()
    val webpTransformation = WebpDrawableTransformation(options)
    if (isContextDestroyed(this.context)) {
        return
    }
    // With the view itself as the argument, Glide ties the request to the view's Fragment or
    // Activity lifecycle.
    Glide.with(this)
        .load(id)
        .transform(options)
        .transform(WebpDrawable::class.java, webpTransformation)
        .into(this)
}

/**
 * Returns the receiver so the call can be chained.
 */
inline fun <T : ImageView> T.scaleCenterInside(): T {
    this.scaleType = ImageView.ScaleType.CENTER_INSIDE
    return this
}

/** Scales the image to fit inside the view, keeping its aspect ratio. */
fun <T : ImageView> T.fitToBounds() = apply {
    // adjustViewBounds lets the view resize to the drawable's aspect ratio within its limits.
    adjustViewBounds = true
    scaleType = ImageView.ScaleType.FIT_CENTER
}
