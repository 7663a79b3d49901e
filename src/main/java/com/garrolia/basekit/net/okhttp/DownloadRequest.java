/*
 * Downloads a URL to a file on disk. download validates the URL and path, prepares the target's
 * directory, builds a GET with optional headers, tag and identity encoding, then enqueues a
 * DownloadCallback. The callback streams the body into the file through a RandomAccessFile,
 * optionally posts throttled progress, and reports success or failure on the main thread through
 * HttpClient.mainHandler. Setup errors are reported synchronously on the calling thread instead.
 */
package com.garrolia.basekit.net.okhttp;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadRequest extends BaseRequest<DownloadRequest> {

    /**
     * Stays empty until setFilePath runs; while empty, download fails with an
     * IllegalArgumentException.
     */
    private String filePath = "";
    private long startOffset = 0L;
    private boolean identityEncoding;

    DownloadRequest(String url) {
        super(url);
    }

    /**
     * An existing file passes unchecked. A missing file is an error when resuming from readedBytes
     * > 0, or when the path ends in a separator and so names a directory. Otherwise any missing
     * parent directories are created, and the file itself is left for RandomAccessFile to create.
     */
    private void checkFile(String path, long readedBytes) throws Exception {
        File destFile = new File(path);

        if (destFile.exists()) {
            return;
        }

        if (readedBytes > 0) {
            throw new Exception("断点续传文件" + path + "不存在！");
        }

        if (path.endsWith(File.separator)) {
            throw new Exception("创建文件" + path + "失败，目标文件不能为目录！");
        }

        //判断目标文件所在的目录是否存在
        if (!destFile.getParentFile().exists()) {
            //如果目标文件所在的目录不存在，则创建父目录
            if (!destFile.getParentFile().mkdirs()) {
                throw new Exception("创建目标文件所在目录失败！");
            }
        }
    }

    public void download(final SimpleCallback callback) {
        try {
            if (TextUtils.isEmpty(url)) {
                throw new IllegalArgumentException("Url can not be null !");
            }
            if (TextUtils.isEmpty(filePath)) {
                throw new IllegalArgumentException("FilePath can not be null !");
            }

            // setFilePath stores an absolute path, so getParentFile in checkFile has a parent to
            // return.
            checkFile(filePath, startOffset);
            Request.Builder ab = new Request.Builder();
            ab.url(url);

            addHeaders(ab, headers);

            // With identity encoding OkHttp does not decompress transparently, so
            // body.contentLength() matches the bytes written; progress is turned on only in this
            // case.
            if (identityEncoding) {
                ab.addHeader("Accept-Encoding", "identity");
            }
            if (tag != null) {
                ab.tag(tag);
            }

            Request request = ab.build();
            Call call;
            // Without an explicit client, the shared client with 45-second timeouts is used.
            if (client != null) {
                call = client.newCall(request);
                DownloadCallback downloadCallback = new DownloadCallback(callback, filePath, startOffset);
                downloadCallback.setNeedProgress(identityEncoding);
                call.enqueue(downloadCallback);
            } else {
                call = HttpClient.getInstance().getClient().newCall(request);
                DownloadCallback downloadCallback = new DownloadCallback(callback, filePath, startOffset);
                downloadCallback.setNeedProgress(identityEncoding);
                call.enqueue(downloadCallback);
            }
        } catch (Exception e) {
            // Runs on the caller's thread, unlike the callback's other calls.
            callback.onFailure(0, e.getMessage());
        }
    }

    public DownloadRequest setFilePath(File filePath) {
        this.filePath = filePath.getAbsolutePath();
        return this;
    }

    public DownloadRequest setIdentityEncoding(boolean identityEncoding) {
        this.identityEncoding = identityEncoding;
        return this;
    }

    public static class DownloadCallback implements Callback {

        private SimpleCallback callback;

        private String filePath;
        /**
         * Starts at the resume offset and grows with each chunk; it is also the seek position.
         */
        private long bytesWritten;
        private long contentLength;
        private boolean needProgress;
        private long lastProgressTime;
        private Runnable progressTask = new Runnable() {
            @Override
            public void run() {
                callback.onProgress(bytesWritten, contentLength);
            }
        };

        DownloadCallback(SimpleCallback callback, String filePath, long startOffset) {
            this.callback = callback;
            this.filePath = filePath;
            this.bytesWritten = startOffset;
        }

        /**
         * Posts at most once per 200 ms. The first chunk always posts, since lastProgressTime
         * starts at 0; chunks 150 ms and 250 ms later are then skipped and posted. The task reads
         * bytesWritten when it runs, not when it was posted.
         */
        private void notifyProgress() {
            long now = System.currentTimeMillis();
            if ((now - lastProgressTime) > 200L) {
                lastProgressTime = now;
                HttpClient.mainHandler.post(progressTask);
            }
        }

        private void writeToFile(ResponseBody body, final Call call) throws Exception {
            // In "rwd" mode each write reaches the storage device synchronously; both the file and
            // the body stream are closed on exit.
            try (RandomAccessFile rf = new RandomAccessFile(filePath, "rwd");
                 InputStream in = body.byteStream()) {
                if (bytesWritten > 0L) {
                    rf.seek(bytesWritten);
                }

                byte[] buffer = new byte[1024 * 40];
                int read;

                while ((read = in.read(buffer)) != -1) {
                    // Cancel is checked once per 40 KB chunk; the thrown IOException lands in
                    // onResponse's catch, which reports "canceled".
                    if (call.isCanceled()) {
                        throw new IOException("canceled");
                    }
                    rf.write(buffer, 0, read);
                    bytesWritten += read;
                    if (needProgress) {
                        notifyProgress();
                    }
                }
            }
        }

        Callback setNeedProgress(boolean needProgress) {
            this.needProgress = needProgress;
            return this;
        }

        @Override
        public void onFailure(final Call call, final IOException exception) {
            HttpClient.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(0, exception.toString());
                }
            });
        }

        @Override
        public void onResponse(final Call call, final Response response) {
            if (response.isSuccessful()) {
                try (ResponseBody body = response.body()) {
                    String contentRange = response.header("Content-Range");

                    // No Content-Range means the server sent the whole file, so writing restarts
                    // at offset 0.
                    if (TextUtils.isEmpty(contentRange)) {
                        bytesWritten = 0;
                    }

                    // -1 when the length is unknown, and passed to onProgress as is.
                    contentLength = body.contentLength();
                    writeToFile(body, call);

                    HttpClient.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Headers stay readable after the body is closed; Content-type may be
                            // null.
                            callback.onSuccess(filePath, response.header("Content-type"));
                        }
                    });
                } catch (final Exception e) {
                    HttpClient.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (call.isCanceled()) {
                                callback.onFailure(response.code(), "canceled");
                            } else {
                                callback.onFailure(response.code(), "onResponse saveFile fail." + e.toString());
                            }
                        }
                    });
                }
            } else {
                HttpClient.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Non-2xx responses never touch the file; the HTTP code goes both into the
                        // status and into the message.
                        callback.onFailure(response.code(), "fail status=" + response.code());
                    }
                });
            }
        }
    }
}
