package com.garrolia.basekit.utils.image;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.j.g_2;

import java.io.InputStream;

/**
 * 支持使用OkHttp进行请求
 */
public final class OkHttpGlideModule extends com.bumptech.glide.m.c {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Registers OkHttpUrlLoader.Factory for g_2 models that produce an InputStream.
        registry.u(g_2.class, InputStream.class, new OkHttpUrlLoader.Factory());
    }

}
