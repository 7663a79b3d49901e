/*
 * Shared state and fluent setters for the request types: URL, sorted parameters, headers, a cancel
 * tag, an optional client, and signing and cache flags that subclasses read when they build and
 * enqueue an OkHttp Request. Setters return the subclass type, so calls chain.
 */
package com.garrolia.basekit.net.okhttp;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<T extends BaseRequest> {

    String url;
    /**
     * Sorted by key, so the signing code in subclasses concatenates values in key order.
     */
    TreeMap<String, String> params;
    ArrayMap<String, String> headers;
    Object tag;
    OkHttpClient client;
    boolean needSign = true;

    boolean useCache;

    BaseRequest(String url) {
        this.url = url;
    }

    /**
     * Replaces the builder's whole header set, so it must run before any addHeader call on the
     * same builder.
     */
    final void addHeaders(Request.Builder ab, Map<String, String> headers) {
        if (headers == null || headers.isEmpty()) {
            return;
        }
        Headers.Builder headerBuild = new Headers.Builder();
        Iterator<String> iterator = headers.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            headerBuild.add(key, headers.get(key));
        }
        ab.headers(headerBuild.build());
    }

    public final T addParam(String key, String value) {
        if (params == null) {
            params = new TreeMap<>();
        }
        // Null or empty values are dropped; a repeated key overwrites the earlier value.
        if (!TextUtils.isEmpty(value)) {
            params.put(key, value);
        }

        // The cast holds because each subclass passes itself as T.
        return (T) this;
    }

    public final T setContext(Context context) {
        setTag(context.toString());
        return (T) this;
    }

    public final T setView(View view) {
        setTag(view.getContext().toString());
        return (T) this;
    }

    /**
     * Tags with the object's toString, the form HttpClient.cancelAll(object) matches.
     */
    public final T tag(Object tag) {
        return setTag(String.valueOf(tag));
    }

    public final T setTag(String tag) {
        this.tag = tag;
        return (T) this;
    }
}
