/*
 * Configures the app's Glide module with a 100 MB internal disk cache, ARGB_8888 decoding without
 * hardware bitmaps, and error-only logging. registerComponents derives an OkHttp client from the
 * app's base client, drops its interceptors, and adds a cache interceptor plus one forcing
 * identity encoding. It then installs that client as the loader Glide uses to turn a GlideUrl into
 * an InputStream.
 */
package com.MIRIVO.sph.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.garrolia.basekit.net.okhttp.CacheInterceptor;
import com.garrolia.basekit.net.okhttp.HttpClient;
import com.garrolia.basekit.utils.LogUtils;
import com.garrolia.basekit.utils.image.OkHttpUrlLoader;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class GlideConfig extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        LogUtils.log("GlideConfig", "applyOptions");
        // 104857600 is 100 × 1024 × 1024 bytes.
        int cacheSize100MegaBytes = 104857600;
        builder.setDiskCache(new com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory(context, "cache", cacheSize100MegaBytes));
        builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).disallowHardwareConfig());
        // Level 6 equals android.util.Log.ERROR, so Glide logs only errors.
        builder.setLogLevel(6);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from scanning the manifest for modules, so configuration
        // comes from this class.
        return false;
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        LogUtils.log("GlideConfig", "registerComponents");
        OkHttpClient.Builder builder = HttpClient.getInstance().getBaseClient().newBuilder();
        // newBuilder gives a separate builder, so clearing its interceptors affects only the image
        // client and not the base client.
        builder.interceptors().clear();
        builder.addInterceptor(new CacheInterceptor());
        // Ask servers for uncompressed image bodies
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                return chain.proceed(chain.request().newBuilder().addHeader("Accept-Encoding", "identity").build());
            }
        });
        // replace swaps out Glide's default network loader, so GlideUrl fetches go through this
        // client.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(builder.build()));
    }
}
