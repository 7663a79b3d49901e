package com.garrolia.basekit.net.okhttp;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 网络请求的字符串回调<br>
 * 注意:onResponse在子线程执行
 */

public abstract class StringCallback implements NetCallback {

    /**
     * The body is read fully and closed on the calling thread, and only the finished string
     * reaches the main thread.
     */
    @Override
    public final void onResponse(final Response response) {
        ResponseBody body = response.body();
        final String content;
        try {
            content = body.string();
        } catch (IOException e) {
            e.printStackTrace();
            HttpClient.log("IO" + e.getMessage());
            // On an IOException onFailure is called on the main thread with the no-network string,
            // unless a cancel cut the read off ("closed" or "canceled"), which CallbackWrapper
            // drops silently too.
            if (!CallbackWrapper.isCancel(e)) {
                CallbackWrapper.postNoNetwork(this, response.code());
            }
            return;
        } finally {
            // The body is closed on both the success path and the error path.
            body.close();
        }
        HttpClient.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onSuccess(response.code(), content);
            }
        });
    }

    @Override
    public void onProgress(long total, long current) {
    }

    @Override
    public void onFailure(int code, String msg) {

    }

    /**
     * 成功回调<br>
     * 注意:在主线程执行
     */
    public abstract void onSuccess(int code, String content);
}
