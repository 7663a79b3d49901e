/*
 * Builds a multipart form body from the params map and the added files, wraps it in
 * ProgressRequestBody with the callback, and enqueues it on HttpClient's base client. enqueue and
 * execute take the same asynchronous path. Every failure while building reaches the callback's
 * onFailure.
 */
package com.garrolia.basekit.net.okhttp;

import android.text.TextUtils;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Unsigned multipart POST of files (and params as form parts), on the base client.
 */
public class RawRequest extends BaseRequest<RawRequest> {

    /**
     * Insertion order is kept, so file parts follow addFile order; adding the same name again
     * replaces the earlier file.
     */
    private final Map<String, File> files = new LinkedHashMap<>();

    RawRequest(String url) {
        super(url);
        client = HttpClient.getInstance().getBaseClient();
    }

    public RawRequest addFile(String name, File file) {
        files.put(name, file);
        return this;
    }

    /** The same as execute: the upload is sent asynchronously. */
    public void enqueue(NetCallback callback) {
        execute(callback);
    }

    public void execute(final NetCallback callback) {
        try {
            if (TextUtils.isEmpty(url)) {
                throw new IllegalArgumentException("url can not be null !");
            }
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // Params go in before the files, and each becomes a plain form part.
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    body.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
            for (Map.Entry<String, File> entry : files.entrySet()) {
                // Each file part carries the file's name and the generic binary media type.
                body.addFormDataPart(entry.getKey(), entry.getValue().getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), entry.getValue()));
            }
            Request.Builder ab = new Request.Builder().url(url).post(new ProgressRequestBody(body.build(), callback));
            addHeaders(ab, headers);
            if (tag != null) {
                ab.tag(tag);
            }
            client.newCall(ab.build()).enqueue(new CallbackWrapper(callback));
        } catch (Exception e) {
            if (callback != null) {
                callback.onFailure(0, e.getMessage());
            }
        }
    }
}
