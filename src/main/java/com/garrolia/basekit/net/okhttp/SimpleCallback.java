/*
 * Base for download callbacks; it ignores the raw onResponse.
 */
package com.garrolia.basekit.net.okhttp;

import okhttp3.Response;

public abstract class SimpleCallback implements NetCallback {

    @Override
    public void onResponse(Response response) {

    }

    /**
     * DownloadCallback calls this on the main thread with the saved file's path and the
     * Content-type header, which may be null.
     */
    public abstract void onSuccess(String realFilePath, String contentType);

    @Override
    public abstract void onProgress(long readedBytes, long totalBytes);

    @Override
    public abstract void onFailure(int statusCode, String message);
}
