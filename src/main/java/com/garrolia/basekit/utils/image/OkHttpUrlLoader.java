package com.garrolia.basekit.utils.image;

import com.bumptech.glide.load.j.g_2;
import com.bumptech.glide.load.j.n;
import com.bumptech.glide.load.j.o;
import com.bumptech.glide.load.j.r;
import com.elravia.base.net.RetrofitClient2;

import java.io.InputStream;

/**
 * 支持使用OkHttp发起url请求
 */
public class OkHttpUrlLoader implements n<g_2, InputStream> {

    private final okhttp3.f_2.a client;

    public OkHttpUrlLoader(okhttp3.f_2.a client) {
        this.client = client;
    }

    /**
     * Accepts every model it is given.
     */
    @Override
    public boolean a(g_2 model) {
        return true;
    }

    @Override
    public n.a<InputStream> b(g_2 model, int width, int height, com.bumptech.glide.load.f_2 options) {
        // A new fetcher is built per request, but all fetchers share the same client; width,
        // height and options are not used.
        return new n.a<>(model, new OkHttpStreamFetcher(client, model));
    }

    public static class Factory implements o<g_2, InputStream> {

        private static volatile okhttp3.f_2.a defaultClient;

        private final okhttp3.f_2.a client;

        public Factory() {
            this(getDefaultClient());
        }

        /**
         * Double-checked locking on a volatile field: the client is read from RetrofitClient2
         * once, on first use, and later changes to that field are not seen here.
         */
        private static okhttp3.f_2.a getDefaultClient() {
            if (defaultClient == null) {
                synchronized (Factory.class) {
                    if (defaultClient == null) {
                        defaultClient = RetrofitClient2.instance.okHttpClient;
                    }
                }
            }
            return defaultClient;
        }

        public Factory(okhttp3.f_2.a client) {
            this.client = client;
        }

        @Override
        public n<g_2, InputStream> c(r multiFactory) {
            return new OkHttpUrlLoader(client);
        }

        @Override
        public void a() {

        }
    }
}
