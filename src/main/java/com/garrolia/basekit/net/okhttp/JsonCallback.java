/*
 * Turns a successful HTTP response into a typed BaseResponse and dispatches it on the main thread.
 * The subclass's generic argument, captured in the constructor, tells StringUtils2.fromJson what
 * to parse into; ResponseUtils.isSuccess then picks onSuccess, or onFailure with the server's own
 * code and message. onProgress and onFailure do nothing until a subclass overrides them.
 */
package com.garrolia.basekit.net.okhttp;

import com.google.gson.internal.$Gson$Types;
import com.garrolia.basekit.R;
import com.elravia.base.repository.bean.BaseResponse;
import com.garrolia.basekit.utils.ResponseUtils;
import com.garrolia.basekit.utils.StringUtils2;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class JsonCallback<T extends BaseResponse> implements NetCallback {

    private Type responseType;

    protected JsonCallback() {
        // Needs a subclass that fixes T: new JsonCallback<SomeResponse>() {} has the generic
        // superclass JsonCallback<SomeResponse>, while a raw subclass yields a plain Class and
        // throws.
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }

        ParameterizedType type = (ParameterizedType) superclass;
        Type typeArgument = type.getActualTypeArguments()[0];
        responseType = $Gson$Types.canonicalize(typeArgument);
    }

    private Type getResponseType() {
        return responseType;
    }

    @Override
    public final void onResponse(final Response response) {
        IOException ioException = null;

        try (ResponseBody body = response.body()) {
            // Reads the whole body on OkHttp's callback thread; the body is closed before the
            // posted task runs, and that task uses only response.code().
            String json = body.string();
            final BaseResponse baseResponse = (BaseResponse) StringUtils2.fromJson(json, getResponseType());

            HttpClient.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (baseResponse != null) {
                        if (ResponseUtils.isSuccess(baseResponse)) {
                            onSuccess(response.code(), (T) baseResponse);
                        } else {
                            onFailure(baseResponse.getCode(), baseResponse.getMsg());
                        }
                    } else {
                        // A null parse result is reported with the HTTP code and the no-network
                        // text.
                        onFailure(response.code(), StringUtils2.getString(R.string.no_wlan_text));
                    }
                }
            });
        } catch (IOException e) {
            ioException = e;
        }

        // A read failure is logged and reported through onFailure on the main thread, unless a
        // cancel cut the read off ("closed" or "canceled"), which CallbackWrapper drops silently too.
        if (ioException != null) {
            ioException.printStackTrace();
            HttpClient.log("IO" + ioException.getMessage());
            if (!CallbackWrapper.isCancel(ioException)) {
                CallbackWrapper.postNoNetwork(this, response.code());
            }
        }
    }

    @Override
    public void onProgress(long bytesWritten, long contentLength) {

    }

    @Override
    public void onFailure(int statusCode, String message) {

    }

    /**
     * Receives the HTTP code and the parsed response once ResponseUtils.isSuccess accepts it.
     */
    public abstract void onSuccess(int statusCode, T response);
}
