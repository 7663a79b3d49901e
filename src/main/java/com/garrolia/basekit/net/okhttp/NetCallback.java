/*
 * Callback contract for responses, transfer progress in bytes, and failures with a status and
 * message.
 */
package com.garrolia.basekit.net.okhttp;

import okhttp3.Response;

public interface NetCallback {

    void onResponse(Response response);

    void onProgress(long readedBytes, long totalBytes);

    void onFailure(int statusCode, String message);
}
