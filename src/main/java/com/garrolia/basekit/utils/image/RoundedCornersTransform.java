/*
 * Glide transformation that first center-crops the image to the requested output size and then
 * rounds its corners with a fixed pixel radius. equals, hashCode and updateDiskCacheKey all
 * include the radius, so Glide's memory and disk caches keep results for different radii apart.
 */
package com.garrolia.basekit.utils.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class RoundedCornersTransform extends CenterCrop {

    private static final String ID = "com.garrolia.basekit.utils.image.RoundedCornersTransform";
    /**
     * CHARSET comes from Glide's Key interface; these bytes identify the class in the disk cache
     * key.
     */
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    //圆角参数
    private int radius = 0;

    public RoundedCornersTransform(int radius) {
        this.radius = radius;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransform && ((RoundedCornersTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // For radius 10 the hash is ID.hashCode() * 31 + 10, consistent with equals, which
        // compares only the radius.
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Appends the radius as four big-endian bytes after the class ID bytes.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }


    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // 先执行父类的变换，再绘制圆角
        Bitmap transform = super.transform(pool, toTransform, outWidth, outHeight);
        return applyRoundedCorners(pool, transform);
    }

    private Bitmap applyRoundedCorners(BitmapPool pool, Bitmap source) {
        int width;
        int height;
        if (source == null) {
            return null;
        }
        width = source.getWidth();
        height = source.getHeight();
        // Both the pooled and the fresh bitmap are ARGB_8888, so the unpainted corners can hold
        // transparency.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        // Only pixels inside the rounded rectangle are painted from the shader; with radius 0 the
        // whole image is copied with square corners.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;

    }
}
