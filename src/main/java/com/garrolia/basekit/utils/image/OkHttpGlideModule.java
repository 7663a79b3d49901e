/*
 * Glide library module that swaps the default network loader for GlideUrl models with
 * OkHttpUrlLoader.Factory, so image URLs are fetched through the OkHttp client that factory
 * supplies.
 */
package com.garrolia.basekit.utils.image;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;

/**
 * 支持使用OkHttp进行请求
 */
public final class OkHttpGlideModule extends com.bumptech.glide.module.LibraryGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Registers OkHttpUrlLoader.Factory for GlideUrl models that produce an InputStream.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory());
    }

}
