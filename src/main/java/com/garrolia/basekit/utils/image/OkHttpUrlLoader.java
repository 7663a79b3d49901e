/*
 * Glide ModelLoader that fetches GlideUrl models as InputStreams through an OkHttp Call.Factory
 * via OkHttpStreamFetcher. The Factory's no-argument constructor lazily obtains one shared client
 * from RetrofitClient2 and reuses it for every loader it builds.
 */
package com.garrolia.basekit.utils.image;

import com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.elravia.base.net.RetrofitClient2;

import java.io.InputStream;

/**
 * 支持使用OkHttp发起url请求
 */
public class OkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {

    private final okhttp3.Call.Factory client;

    public OkHttpUrlLoader(okhttp3.Call.Factory client) {
        this.client = client;
    }

    @Override
    public boolean handles(GlideUrl model) {
        // Accepts every GlideUrl, so once registered it serves all URL loads.
        return true;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height, com.bumptech.glide.load.Options options) {
        // The model itself is the cache key; width, height and options do not change the request.
        return new ModelLoader.LoadData<>(model, new OkHttpStreamFetcher(client, model));
    }

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {

        private static volatile okhttp3.Call.Factory defaultClient;

        private final okhttp3.Call.Factory client;

        public Factory() {
            this(getDefaultClient());
        }

        private static okhttp3.Call.Factory getDefaultClient() {
            // Double-checked locking: the volatile field makes the client written inside the lock
            // visible to other threads, and the second check stops two threads from both fetching
            // it.
            if (defaultClient == null) {
                synchronized (Factory.class) {
                    if (defaultClient == null) {
                        defaultClient = RetrofitClient2.instance.getOkHttpClient();
                    }
                }
            }
            return defaultClient;
        }

        public Factory(okhttp3.Call.Factory client) {
            this.client = client;
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new OkHttpUrlLoader(client);
        }

        @Override
        public void teardown() {

        }
    }
}
