// Stand-in for Glide's WebP integration (com.github.zjupure:webpdecoder, not served): the animated
// WebP drawable type. Without the decoder module Glide decodes WebP as a plain bitmap, so no
// instance of this type is ever made.
package com.bumptech.glide.integration.webp.decoder;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class WebpDrawable extends Drawable {
    /**
     * Draws nothing, where the real drawable renders the current animation frame.
     */
    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
