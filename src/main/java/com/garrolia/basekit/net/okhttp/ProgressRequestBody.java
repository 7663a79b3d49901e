/*
 * Wraps a RequestBody so that upload progress reaches a NetCallback. Length and media type pass
 * through, while writeTo routes the bytes through a ProgressSink that counts them and posts
 * onProgress to the main thread after every write.
 */
package com.garrolia.basekit.net.okhttp;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody extends RequestBody {

    private NetCallback listener;
    private RequestBody delegate;
    private ProgressSink progressSink;

    ProgressRequestBody(RequestBody delegate, NetCallback callback) {
        this.listener = callback;
        this.delegate = delegate;
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A fresh sink is made for each writeTo, so a repeated write, as on a retry, counts from
        // zero.
        this.progressSink = new ProgressSink(sink);
        BufferedSink bufferedSink = Okio.buffer(progressSink);

        delegate.writeTo(bufferedSink);
        // Flushes the buffer so that all bytes reach the real sink, and are counted, before
        // writeTo returns.
        bufferedSink.flush();
    }

    protected final class ProgressSink extends ForwardingSink {

        private long bytesWritten = 0;
        private long totalLength = 0;
        private Runnable progressTask = new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onProgress(bytesWritten, totalLength);
                }
            }
        };

        ProgressSink(Sink sink) {
            super(sink);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            // The length is read on the first write; -1 for an unknown length is kept, while 0 is
            // asked for again on each write.
            if (totalLength == 0) {
                totalLength = contentLength();
            }
            bytesWritten += byteCount;
            HttpClient.mainHandler.post(progressTask);
        }
    }
}
