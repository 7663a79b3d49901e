/*
 * An OkHttp interceptor that lets the call proceed unchanged and swaps in a new body on the way
 * back; a static URL-keyed map of listeners sits beside it.
 */
package com.garrolia.basekit.net.okhttp;

import android.util.ArrayMap;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Wraps each response body in a ProgressResponseBody keyed by the request URL.
 */
public class CacheInterceptor implements Interceptor {

    /**
     * Shared by all instances; evictCache drops an entry by its exact URL string.
     */
    static final ArrayMap<String, ProgressListener> cacheMap = new ArrayMap<>();

    public static void evictCache(String url) {
        cacheMap.remove(url);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        String url = chain.request().url().toString();
        ResponseBody body = response.body();

        Response.Builder builder = response.newBuilder();
        builder.body(new ProgressResponseBody(url, body));

        return builder.build();
    }
}
