/*
 * Process-wide holder for OkHttp access: a lazily created singleton wraps the client from
 * RetrofitClient2.INSTANCE and creates GetRequest, PostRequest, JsonRequest, RawRequest and
 * DownloadRequest objects. Callbacks across the package use mainHandler to reach the UI thread,
 * and GET requests can opt into the shared 40-second max-age CacheControl. cancelAll cancels
 * queued and running calls whose tag equals a given object's toString.
 */
package com.garrolia.basekit.net.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.garrolia.basekit.utils.StringUtils2;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

public class HttpClient {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A CacheControl with a max-age of 40 seconds, built once in the static block; GetRequest
     * applies it when useCache is set.
     */
    public static final CacheControl okHttpClient;

    static {
        // Never installed on any client.
        HostnameVerifier hostnameVerifier = new HostnameVerifier() {
            @Override
            public boolean verify(String s, SSLSession sslSession) {
                return true;
            }
        };

        CacheControl.Builder okb = new CacheControl.Builder();

        okb.maxAge(40, TimeUnit.SECONDS);

        okHttpClient = okb.build();
    }

    private OkHttpClient baseClient;
    private OkHttpClient cachedClient;

    private HttpClient(OkHttpClient client) {
        baseClient = client;
    }

    public static void log(String msg) {
    }

    private static HttpClient instance;

    public static HttpClient getInstance() {
        // Created on first use, not when the class loads.
        if (StringUtils2.isNull(instance)) {
            init();
        }
        return instance;
    }

    private static void init() {
        if (instance != null) {
            return;
        }
        instance = new HttpClient(com.elravia.base.net.RetrofitClient2.INSTANCE.getOkHttpClient());
    }

    public void cancelAll(Object tag) {
        // Request tags set through BaseRequest are Strings, so the object is matched by its
        // toString.
        String str = tag.toString();

        // Clients made from baseClient.newBuilder(), such as the download client, share this
        // dispatcher, so their calls are found too.
        Dispatcher dispatcher = baseClient.dispatcher();
        for (Call call : dispatcher.queuedCalls()) {
            if (str.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : dispatcher.runningCalls()) {
            if (str.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public DownloadRequest newDownload(String url) {
        return new DownloadRequest(url);
    }

    public GetRequest newGet(String url) {
        return new GetRequest(url);
    }

    OkHttpClient getClient() {
        // Built once from baseClient with 45-second connect, read and write timeouts; downloads
        // without their own client use it.
        if (cachedClient == null) {
            OkHttpClient.Builder cb = baseClient.newBuilder();
            cb.connectTimeout(45L, TimeUnit.SECONDS);
            cb.readTimeout(45L, TimeUnit.SECONDS);
            cb.writeTimeout(45L, TimeUnit.SECONDS);
            cachedClient = cb.build();
        }

        return cachedClient;
    }

    public OkHttpClient getBaseClient() {
        return baseClient;
    }

    public JsonRequest newJson(String url) {
        return new JsonRequest(url);
    }

    public PostRequest newPost(String url) {
        return new PostRequest(url);
    }

    public RawRequest newRaw(String url) {
        return new RawRequest(url);
    }
}
