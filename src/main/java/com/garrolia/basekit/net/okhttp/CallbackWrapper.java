/*
 * Adapts OkHttp's Callback to a NetCallback. Transport failures that are not cancels, and non-2xx
 * responses, become a no-network onFailure on the main thread; successful responses go to the
 * delegate unchanged.
 */
package com.garrolia.basekit.net.okhttp;

import com.garrolia.basekit.R;
import com.garrolia.basekit.utils.StringUtils2;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class CallbackWrapper implements Callback {

    private NetCallback delegate;

    public CallbackWrapper(NetCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        if (delegate == null || e == null || e.getMessage() == null || isCancel(e)) {
            return;
        }
        postNoNetwork(delegate, 0);
    }

    /**
     * True when the message mentions "closed" or "canceled", as a cancel leaves it.
     */
    static boolean isCancel(IOException e) {
        String message = e.getMessage();
        // Case-insensitive, so "Socket closed" also counts.
        return message != null && (message.toLowerCase().contains("closed") ||
                message.toLowerCase().contains("canceled"));
    }

    /**
     * Posts onFailure with the given status and the no-network string to the main thread.
     */
    static void postNoNetwork(final NetCallback callback, final int statusCode) {
        HttpClient.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Runs later on the main thread, so callback must be non-null here.
                callback.onFailure(statusCode, StringUtils2.getString(R.string.no_wlan_text));
            }
        });
    }

    @Override
    public void onResponse(Call call, final Response response) {
        if (delegate == null) {
            return;
        }
        if (response.isSuccessful()) {
            // Called on OkHttp's callback thread, not the main one; JsonCallback posts its own
            // results to the main thread.
            delegate.onResponse(response);
        } else {
            // The HTTP code is not passed on: any non-2xx status reports 0.
            postNoNetwork(delegate, 0);
        }
    }
}
