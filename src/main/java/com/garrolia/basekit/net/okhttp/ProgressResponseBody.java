/*
 * Wraps a downloaded response body so that every read through its source counts bytes and reports
 * progress to a listener looked up by URL in CacheInterceptor.cacheMap. Progress callbacks are
 * posted to HttpClient.mainHandler, and once the count reaches the content length the URL's cache
 * entry is evicted.
 */
package com.garrolia.basekit.net.okhttp;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 下载的body
 */

public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody delegate;
    private final String url;
    private BufferedSource bufferedSource;
    private ProgressListener listener;

    ProgressResponseBody(String url, ResponseBody responseBody) {
        this.url = url;
        listener = CacheInterceptor.cacheMap.get(url);
        this.delegate = responseBody;

    }

    /**
     * Percent example: with contentLength 2000 and totalRead 500, 100f*500/2000 gives 25. A
     * callback is posted only when this differs from the previous read's percent, so many small
     * reads inside one percent cause a single callback.
     */
    private Source wrapSource(Source input) {
        return new ForwardingSource(input) {
            long totalRead = 0L;
            private int lastPercent;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long read = super.read(sink, byteCount);
                long contentLength = delegate.contentLength();
                // End of stream (-1) pins the total to the content length so the last callback
                // reports completion.
                if (read == -1) {
                    totalRead = contentLength;
                } else {
                    totalRead += read;
                }
                int percent = (int) (100f * totalRead / contentLength);
                if (listener != null && percent != lastPercent) {
                    HttpClient.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgress(totalRead, contentLength, totalRead == contentLength);
                        }
                    });
                }
                if (listener != null && totalRead == contentLength) {
                    //读取完后,清除缓存
                    CacheInterceptor.evictCache(url);
                }
                lastPercent = percent;
                return read;
            }
        };
    }

    @Override
    public long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public BufferedSource source() {
        // The wrapped source is built once and reused, so the byte count keeps running across
        // calls instead of restarting.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(delegate.source()));
        }
        return bufferedSource;
    }
}
