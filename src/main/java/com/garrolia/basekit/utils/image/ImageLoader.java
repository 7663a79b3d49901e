/*
 * Static helpers that start Glide image loads, first resolving the view's Context to its hosting
 * Activity and skipping the load when none is found or it is destroyed. The ImageView overloads
 * chain down, each filling in a default placeholder, error resource or transformation, until
 * loadImageWithOptions picks a GIF or bitmap request by the URL suffix. loadWithCallback instead
 * sizes the request from the view's current dimensions and forwards Glide's target events to a
 * LoadCallback without displaying anything itself.
 */
package com.garrolia.basekit.utils.image;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.garrolia.basekit.R;
import com.garrolia.basekit.utils.LogUtils;

public class ImageLoader {

    /**
     * 从 Context 中获取所属的 Activity
     */
    private static Activity getActivity(Context context) {
        // Unwraps ContextWrapper layers recursively until an Activity appears; a chain ending in a
        // non-Activity base, such as an application context, yields null.
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return getActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * 检查 Activity 是否为空或已被销毁
     */
    private static boolean isActivityDestroyed(Activity activity) {
        // A null Activity counts as destroyed, so loads from contexts without an Activity are
        // dropped without notice.
        return activity == null || activity.isDestroyed();
    }

    /**
     * Only onLoadStarted and onResourceReady must be implemented; failure and clear events default
     * to doing nothing.
     */
    public static abstract class LoadCallback {
        public abstract void onLoadStarted(Drawable placeHolder);

        public void onLoadFailed(Drawable errorDrawable) {
        }

        public void onLoadCleared(Drawable placeHolder) {

        }

        public abstract void onResourceReady(Bitmap barcode);
    }

    public static void loadWithCallback(String url, View view, LoadCallback callback) {
        // Without a callback the loaded bitmap has nowhere to go, so the request is not started.
        if (callback == null) {
            LogUtils.log("loadPic", "使用此方法，如果不定义callback则毫无意义");
            return;
        }
        Activity activity = getActivity(view.getContext());
        if (isActivityDestroyed(activity)) {
            return;
        }

        // 获取view的宽高
        int targetWidth = view.getWidth();
        int targetHeight = view.getHeight();
        // 设置请求选项
        RequestOptions options = new RequestOptions();
        // Width and height are 0 before layout. When only one side is known, override(int) applies
        // it to both sides, e.g. width 300 and height 0 request 300x300; with neither known no
        // override is set.
        if (targetWidth > 0 && targetHeight > 0) {
            // 设置图片的精确宽高
            options = options.override(targetWidth, targetHeight);
        } else if (targetWidth > 0) {
            options = options.override(targetWidth);
        } else if (targetHeight > 0) {
            options = options.override(targetHeight);
        }

        // The target is not attached to any ImageView, so the caller must show the bitmap itself
        // in onResourceReady.
        Glide.with(view)
                .asBitmap()
                .load(url)
                .apply(options)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadStarted(Drawable placeHolder) {
                        callback.onLoadStarted(placeHolder);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeHolder) {
                        callback.onLoadCleared(placeHolder);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        callback.onLoadFailed(errorDrawable);
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        callback.onResourceReady(resource);
                    }
                });
    }

    /**
     * 加载图片（带默认占位图）
     */
    public static void loadImage(String url, ImageView imageView) {
        loadImageWithPlaceholder(url, imageView, R.drawable.logo_ditu_big);
    }

    /**
     * 加载图片（自定义占位图）
     */
    public static void loadImageWithPlaceholder(String url, ImageView imageView, int placeholder) {
        // The placeholder doubles as the error image.
        loadImageWithPlaceholderAndError(url, imageView, placeholder, placeholder);
    }

    /**
     * 加载图片（自定义占位图和错误图）
     */
    public static void loadImageWithPlaceholderAndError(String url, ImageView imageView, int placeholder, int errorResId) {
        RequestOptions options = new RequestOptions();
        // A resource id of 0 means none, so that option is left unset.
        if(placeholder!=0) options = options.placeholder(placeholder);
        if (errorResId!=0) options = options.error(errorResId);

        loadImageWithOptions(url, imageView, options);
    }

    /**
     * 加载图片（自定义配置）
     */
    public static void loadImageWithOptions(String url, ImageView imageView, RequestOptions options) {
        Activity activity = getActivity(imageView.getContext());
        if (isActivityDestroyed(activity)) {
            return;
        }

        // The check is a case-sensitive suffix match on the whole string, so a URL like x.GIF or
        // x.gif?w=1 takes the bitmap branch and shows a still first frame.
        if (url != null && url.endsWith(".gif")) {
            // 请求 GIF 时，设置 DecodeFormat 为 DEFAULT
            RequestOptions gifOptions = options.set(com.bumptech.glide.load.resource.gif.GifOptions.DECODE_FORMAT, DecodeFormat.DEFAULT);
            Glide.with(imageView)
                    .asGif()
                    .load(url)
                    .apply(gifOptions)
                    .into(imageView);
        } else {
            Glide.with(imageView)
                    .asBitmap()
                    .load(url)
                    .apply(options)
                    .into(imageView);
        }
    }

    /**
     * 加载带圆角的图片
     */
    public static void loadImageWithRoundedCorners(String url, int radius, ImageView imageView) {
        // RoundedCornersTransform center-crops to the view size before rounding, and this radius
        // is in pixels, not dp.
        RoundedCornersTransform transform = new RoundedCornersTransform(radius);
        RequestOptions options = new RequestOptions()
                .transform(transform)
                .placeholder(R.drawable.logo_ditu_big)
                .error(R.drawable.logo_ditu_big);

        loadImageWithOptions(url, imageView, options);
    }
}
