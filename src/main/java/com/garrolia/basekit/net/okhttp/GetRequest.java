/*
 * Builds and enqueues signed GET requests on the base client. execute appends the sorted
 * parameters plus a timestamp to the URL as a query string, adds a sign value that SignUtils
 * computes over the concatenated values and a salt, then hands the call to a CallbackWrapper.
 * buildSignedUrl does the same signing for callers that only need the URL string.
 */
package com.garrolia.basekit.net.okhttp;

import android.text.TextUtils;

import com.garrolia.basekit.api.sign.SignUtils;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map.Entry;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {

    GetRequest(String url) {
        super(url);
        // The base client keeps its own timeouts, not the 45-second ones used for downloads.
        client = HttpClient.getInstance().getBaseClient();
    }

    private String signUrl(String url) {
        addParam("timestamp", String.valueOf(System.currentTimeMillis()));
        StringBuilder sb = new StringBuilder(url);
        sb.append("?");
        StringBuilder sign = new StringBuilder();
        Iterator<Entry<String, String>> it = params.entrySet().iterator();
        while (it.hasNext()) {
            Entry<String, String> entry = it.next();
            if (entry.getKey() == null || entry.getValue() == null) {
                continue;
            }
            // Only values are URL-encoded and keys go in raw; the signature uses the unencoded
            // values.
            sb.append(entry.getKey()).append("=").append(URLEncoder.encode(entry.getValue()));
            sb.append("&");
            // Example: params b=2 and a=1 with timestamp T give the sign input "12T" plus the
            // salt, because TreeMap iterates a, b, timestamp.
            sign.append(entry.getValue());
        }
        sign.append("YOUR_SIGN_SALT");
        sb.append("&sign=").append(SignUtils.sign(sign.toString()));
        return sb.toString();
    }

    // 统一处理url，增加签名
    public static String buildSignedUrl(String url, String[] keys, String[] values) {
        // Pairs keys with values up to the shorter array and skips null keys and empty values.
        // Example: keys {b, a} with values {2, 1} give the query b=2&a=1&timestamp=T, while the
        // sign input is "12T" plus the salt, in sorted key order. A duplicate key appears twice in
        // the query, but only its last value is signed.
        StringBuilder sb = new StringBuilder(url);
        sb.append("?");

        TreeMap<String, String> paramMap = new TreeMap<>();
        if (keys != null && values != null && keys.length > 0 && values.length > 0) {
            for (int i = 0; i < keys.length && i < values.length; i++) {
                if (keys[i] == null || TextUtils.isEmpty(values[i])) {
                    continue;
                }
                paramMap.put(keys[i], values[i]);
                sb.append(keys[i]).append("=")
                        .append(URLEncoder.encode(values[i]))
                        .append("&");
            }
        }
        long timestamp = System.currentTimeMillis();
        sb.append("timestamp=").append(timestamp);
        paramMap.put("timestamp", String.valueOf(timestamp));
        StringBuilder sign = new StringBuilder();
        Iterator<Entry<String, String>> it = paramMap.entrySet().iterator();
        while (it.hasNext()) {
            Entry<String, String> entry = it.next();
            sign.append(entry.getValue());
        }
        sign.append("YOUR_SIGN_SALT");
        sb.append("&sign=").append(SignUtils.sign(sign.toString()));
        return sb.toString();
    }

    public final GetRequest param(String key, String value) {
        return addParam(key, value);
    }

    public final void enqueue(NetCallback callback) {
        execute(callback);
    }

    public final void execute(final NetCallback callback) {
        try {
            if (url == null || url.length() == 0) {
                throw new IllegalArgumentException("url can not be null !");
            }

            if (needSign) {
                // url is replaced by its signed form, query included.
                url = signUrl(url);
            }

            Request.Builder ab = new Request.Builder();
            ab.url(url);
            ab.get();

            addHeaders(ab, headers);

            if (tag != null) {
                ab.tag(tag);
            }
            if (useCache) {
                // Applies the 40-second max-age CacheControl held in HttpClient.okHttpClient.
                ab.cacheControl(HttpClient.okHttpClient);
            }

            Request request = ab.build();
            Call call = client.newCall(request);
            call.enqueue(new CallbackWrapper(callback));
        } catch (Exception e) {
            if (callback != null) {
                // Setup errors, such as a URL that Request.Builder rejects, are reported here on
                // the calling thread with status 0.
                callback.onFailure(0, e.getMessage());
            }
        }
    }
}
