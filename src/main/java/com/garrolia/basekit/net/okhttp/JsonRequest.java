/*
 * Builds and enqueues POST requests on the base client, with either a JSON body or form fields.
 * setJsonBody signs the JSON object itself by adding timestamp and sign keys. Without a JSON body,
 * execute builds a form from the sorted params, signed the same way when needSign is set.
 * buildSignedForm produces such a signed form from key and value arrays, and responses go through
 * CallbackWrapper to the NetCallback.
 */
package com.garrolia.basekit.net.okhttp;

import android.app.Activity;
import android.text.TextUtils;

import com.garrolia.basekit.api.sign.SignUtils;
import com.garrolia.basekit.utils.StringUtils2;

import java.util.Iterator;
import java.util.Map.Entry;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequest extends BaseRequest<JsonRequest> {

    private String jsonBody;

    JsonRequest(String url) {
        super(url);
        client = HttpClient.getInstance().getBaseClient();
    }

    private void addFormFields(FormBody.Builder formBuilder) {
        // With needSign false no timestamp or sign is added, and params must already exist from an
        // addParam call.
        if (needSign) {
            addParam("timestamp", String.valueOf(System.currentTimeMillis()));
        }
        StringBuilder sign = new StringBuilder();
        Iterator<Entry<String, String>> it = params.entrySet().iterator();
        while (it.hasNext()) {
            Entry<String, String> entry = it.next();
            if (entry.getKey() == null || entry.getValue() == null) {
                continue;
            }
            // Values are concatenated in sorted key order, the same order the fields are added in,
            // and sign goes last.
            sign.append(entry.getValue());

            formBuilder.add(entry.getKey(), entry.getValue());
        }
        if (needSign) {
            sign.append("YOUR_SIGN_SALT");
            formBuilder.add("sign", SignUtils.sign(sign.toString()));
        }
    }

    //    统一处理body，增加签名
    public static FormBody buildSignedForm(String[] keys, String[] values) {
        // Example: keys {uid, age} with values {7, 30}, plus timestamp T, sort as age, timestamp,
        // uid, so the sign input is "30T7" plus the salt and the form holds age, timestamp, uid,
        // sign. Null keys and empty values are skipped.
        FormBody.Builder formBuilder = new FormBody.Builder();

        TreeMap<String, String> paramMap = new TreeMap<>();
        long timestamp = System.currentTimeMillis();
        paramMap.put("timestamp", String.valueOf(timestamp));

        if (keys != null && values != null && keys.length > 0 && values.length > 0) {
            for (int i = 0; i < keys.length; i++) {
                if (values.length <= i) {
                    return formBuilder.build();
                }
                if (keys[i] == null || StringUtils2.isEmpty(values[i])) {
                    continue;
                }
                paramMap.put(keys[i], values[i]);
            }
        }
        StringBuilder sign = new StringBuilder();
        Iterator<Entry<String, String>> iterator = paramMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Entry<String, String> entry = iterator.next();
            if (entry.getKey() == null || entry.getValue() == null) {
                continue;
            }
            sign.append(entry.getValue());
            formBuilder.add(entry.getKey(), entry.getValue());
        }
        sign.append("YOUR_SIGN_SALT");
        formBuilder.add("sign", SignUtils.sign(sign.toString()));

        return formBuilder.build();
    }

    public JsonRequest jsonBody(JSONObject jsonBody) {
        return setJsonBody(jsonBody);
    }

    /**
     * Tags the request with the activity, so its onDestroy (HttpClient.cancelAll) cancels it.
     */
    public JsonRequest bindActivity(Activity activity) {
        return setContext(activity);
    }

    public void enqueue(NetCallback callback) {
        execute(callback);
    }

    public void execute(final NetCallback callback) {
        try {
            if (TextUtils.isEmpty(url)) {
                throw new IllegalArgumentException("url can not be null !");
            }

            Request.Builder ab = new Request.Builder();
            ab.url(url);

            addHeaders(ab, headers);

            if (tag != null) {
                ab.tag(tag);
            }

            // A non-empty JSON body wins and params are ignored; RequestBody.create encodes it as
            // UTF-8, taken from the media type's charset.
            if (!TextUtils.isEmpty(jsonBody)) {
                MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                RequestBody body = RequestBody.create(JSON, jsonBody);
                ab.post(body);
            } else {
                FormBody.Builder formBuilder = new FormBody.Builder();
                addFormFields(formBuilder);
                ab.post(formBuilder.build());
            }

            Request request = ab.build();
            Call call = client.newCall(request);
            call.enqueue(new CallbackWrapper(callback));
        } catch (Exception e) {
            if (callback != null) {
                // Setup errors go to onFailure synchronously with status 0.
                callback.onFailure(0, e.getMessage());
            }
        }
    }

    public JsonRequest setJsonBody(JSONObject jsonBody) {
        try {
            // Mutates the caller's object: timestamp is added as a string and then sign, so the
            // JSON that is sent carries both.
            jsonBody.put("timestamp", String.valueOf(System.currentTimeMillis()));
            Iterator<String> iterator = jsonBody.keys();
            StringBuilder sb = new StringBuilder();
            // Values are concatenated in the object's key iteration order, which is insertion
            // order on Android, so the signature depends on the order the keys were put; a key
            // that already existed keeps its place.
            while (iterator.hasNext()) {
                sb.append(jsonBody.get(iterator.next()));
            }
            sb.append("YOUR_SIGN_SALT");
            jsonBody.put("sign", SignUtils.sign(sb.toString()));
        } catch (JSONException e) {
            // A JSONException is only printed; the body is still stored, possibly without sign.
            e.printStackTrace();
        }

        this.jsonBody = jsonBody.toString();

        return this;
    }
}
