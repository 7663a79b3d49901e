/*
 * Compresses a local image into a uniquely named temp file, then sends that file in a raw request
 * to the base URL's file/upload endpoint. Each request is tagged with TAG, so cancelUpload cancels
 * every pending upload at once. PicRespInfoBean mirrors the response fields: code, msg and a list
 * of URL entries.
 */
package com.MIRIVO.sph.util;

import androidx.annotation.Keep;

import com.MIRIVO.sph.bean.PicBean;
import com.garrolia.basekit.api.ApiClient;
import com.garrolia.basekit.net.okhttp.HttpClient;
import com.garrolia.basekit.net.okhttp.RawRequest;
import com.garrolia.basekit.net.okhttp.StringCallback;
import com.garrolia.basekit.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

public class UpLoadUtils {
    public static final String TAG = "UpLoadUtils";

    public static void cancelUpload() {
        HttpClient.getInstance().cancelAll(TAG);
    }

    public static void uploadFile(File localFile, StringCallback listener) throws IOException {
        // A null file or listener, a failed compression, or a restricted phone all return without
        // calling the listener, so callers get no callback at all.
        if (localFile == null || listener == null) return;
        String dir = FileUtils.getAppDirectory("tempdata");
        // Putting a random UUID after the timestamp keeps names distinct even for uploads made in
        // the same millisecond.
        File picFile = new File(dir, System.currentTimeMillis() + UUID.randomUUID().toString() + ".data");
        PicBean picBean = PicUtils.compressPicture(localFile.getAbsolutePath(), picFile.getAbsolutePath());
        if (picBean == null) return;
        picFile = new File(picBean.getPicUrl());
        if (picFile.exists() && !picFile.isDirectory()) {
            if (!PhoneUtils.isRestricted()) {
                RawRequest request = HttpClient.getInstance().newRaw(ApiClient.getBaseUrl()+"file/upload");
                // The part is named after the original file, while its content is the compressed
                // copy.
                request.addFile(localFile.getName(),picFile);
                request.tag(TAG);
                request.execute(listener);
            }
        }
    }

    @Keep
    public static class PicRespInfoBean {

        public int code;
        public String msg;
        public InfoBean data;

        @Keep
        public class InfoBean {

            public ArrayList<PicResponseBean> result;
        }

        @Keep
        public class PicResponseBean {

            public String url;
        }
    }
}
