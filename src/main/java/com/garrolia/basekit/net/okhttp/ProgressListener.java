/*
 * One call per progress update: bytes read so far, expected total, and whether reading finished.
 */
package com.garrolia.basekit.net.okhttp;

/**
 * Download progress of one URL, registered in CacheInterceptor's map.
 */
public interface ProgressListener {
    void onProgress(long bytesRead, long contentLength, boolean done);
}
