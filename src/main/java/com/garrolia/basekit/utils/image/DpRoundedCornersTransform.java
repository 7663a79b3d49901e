/*
 * Glide bitmap transformation that rounds the corners of a decoded image using a radius given in
 * dp. The constructor converts dp to pixels with the system display density and stores the result
 * in a static field, so every instance draws with the radius from the most recently constructed
 * one. Glide calls transform, which keeps the source size and paints the source through a shader
 * into a same-sized rounded rectangle.
 */
package com.garrolia.basekit.utils.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class DpRoundedCornersTransform extends BitmapTransformation {

    // 圆角半径，单位 px
    private static float radius;

    /**
     * @param context 上下文
     * @param rounding 期望的圆角大小，单位是 dp
     */
    public DpRoundedCornersTransform(Context context, int rounding) {
        // 获取设备的像素密度
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // 计算 px 单位下的圆角弧度
        radius = rounding * scale;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // 只做圆角变换，不改变尺寸
        return applyRoundedCorners(pool, toTransform);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // 不写入任何缓存 key 信息
    }

    /**
     * Returns null for a null source. Pixels outside the rounded rectangle are never painted, so
     * the corners keep the result bitmap's prior contents, which are transparent for a bitmap from
     * createBitmap.
     */
    private static Bitmap applyRoundedCorners(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }

        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // The rectangle spans the whole source, so rounding 8 dp at density 2.5 gives a 20 px arc
        // at each corner.
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());

        // 使用经过 dp 转换为 px 的 radius 进行圆角绘制
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }
}
