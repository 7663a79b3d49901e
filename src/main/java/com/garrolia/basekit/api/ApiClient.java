/*
 * Builds and sends the app's HTTP calls on top of HttpClient's OkHttp client, resolving relative
 * paths against a base URL read from AppPrefs. Static factories hand out request builders. The
 * instance methods postForm and postJson sign key/value pairs and enqueue the call. Replies then
 * pass through parseResponse, showPopIfNeeded and notifyResult to a ResultCallback. A call sent
 * with a callback is tagged with that callback's toString(), and the tag is kept in sentTags for
 * cancel(); a server code of 100 also clears the isLogin flag and broadcasts a logout action.
 */
package com.garrolia.basekit.api;

import android.app.Activity;
import android.content.Intent;

import com.elravia.base.XsBaseApplication;
import com.elravia.base.util.AppPrefs;
import com.garrolia.basekit.R;
import com.garrolia.basekit.api.callback.ResultCallback;
import com.garrolia.basekit.api.sign.SignUtils;
import com.garrolia.basekit.net.bean.BaseParamBean;
import com.elravia.base.repository.bean.PopInfoBean;
import com.garrolia.basekit.net.okhttp.CallbackWrapper;
import com.garrolia.basekit.net.okhttp.DownloadRequest;
import com.garrolia.basekit.net.okhttp.GetRequest;
import com.garrolia.basekit.net.okhttp.HttpClient;
import com.garrolia.basekit.net.okhttp.JsonRequest;
import com.garrolia.basekit.net.okhttp.PostRequest;
import com.garrolia.basekit.net.okhttp.StringCallback;
import com.garrolia.basekit.reporterror.ExitAppUtils;
import com.garrolia.basekit.utils.StringUtils2;

import app.cache.store.CacheHolder;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取网络请求的Client
 * 
 */
public class ApiClient {

	/**
	 * Read once when the class loads, with a trailing slash so resolveUrl can append a relative
	 * path directly; refreshBaseUrl replaces it.
	 */
	private static String baseUrl = AppPrefs.instance.getBaseUrl() + "/";

	private static String resolveUrl(String relative) {
		if (relative.startsWith("http")) {
			return relative;
		} else if (relative.startsWith("/")) {
			return baseUrl + relative.substring(1);
		} else {
			return baseUrl + relative;
		}
	}

	/**
	 * Returns a download request, not a plain GET builder, for the resolved URL.
	 */
	public static DownloadRequest getRequest(String subUrl) {
		String fullUrl = resolveUrl(subUrl);
		return HttpClient.getInstance().newDownload(fullUrl);
	}

	/**
	 * Returns a GET request builder for the resolved URL, the same as get().
	 */
	public static GetRequest postRequest(String subUrl) {
		String fullUrl = resolveUrl(subUrl);
		return HttpClient.getInstance().newGet(fullUrl);
	}

	/** Signed GET: the parameters go into the query with timestamp and sign. */
	public static GetRequest get(String subUrl) {
		return HttpClient.getInstance().newGet(resolveUrl(subUrl));
	}

	/** Signed form POST. */
	public static PostRequest post(String subUrl) {
		return HttpClient.getInstance().newPost(resolveUrl(subUrl));
	}

	/** POST that sends its jsonBody, or a signed form when it has none. */
	public static JsonRequest postJson(String subUrl) {
		return HttpClient.getInstance().newJson(resolveUrl(subUrl));
	}

	/**
	 * This and forUrl are plain aliases of postJson(String).
	 */
	public static JsonRequest newRequest(String subUrl) {
		return postJson(subUrl);
	}

	public static JsonRequest forUrl(String subUrl) {
		return postJson(subUrl);
	}

	public static String getBaseUrl() {
		return baseUrl;
	}

	/**
	 * With an array argument, varargs hands back that same array, so prepareParams makes no copy.
	 */
	public String[] asArray(String... strings) {
		return strings;
	}

	/** The form of asArray the screens call on their key and value arrays. */
	public String[] prepareParams(String[] params) {
		return asArray(params);
	}

	/** Tags of the requests this client sent, for cancel(). */
	private final Set<String> sentTags = new HashSet<>();

	/**
	 * Same as sendRequest: both forward every argument unchanged to postForm.
	 */
	public void request(boolean needSign, String url, String[] key, String[] value, ResultCallback callback, boolean isAllowAllCook, boolean isGetUrl, int id, String tag) {
		postForm(needSign, url, key, value, callback, isAllowAllCook, isGetUrl, id, tag);
	}

	public void sendRequest(boolean needSign, String url, String[] key, String[] value, ResultCallback callback, boolean isAllowAllCook, boolean isGetUrl, int id, String tag) {
		postForm(needSign, url, key, value, callback, isAllowAllCook, isGetUrl, id, tag);
	}

	/** Cancels the requests this client sent that are still queued or running. */
	public void cancel() {
		for (String sentTag : sentTags) {
			HttpClient.getInstance().cancelAll(sentTag);
		}
		// Clearing means a later cancel() only touches tags added after this one.
		sentTags.clear();
	}

	/**
	 * A missing result, from a failed call or an unparseable reply, becomes code -1001 with the
	 * no-network text, so the callback gets a bean either way.
	 */
	private void notifyResult(final ResultCallback callback, int id, BaseParamBean resultBean) {
		if (resultBean == null) {
			resultBean = new BaseParamBean();
			resultBean.setCode(-1001);
			resultBean.setMsg(StringUtils2.getString(R.string.no_wlan_text));
		}
		callback.onResult(resultBean, id);
		// 退出登录
		if (resultBean.getCode() == 100) {
			// The callback has already seen the code-100 result before the isLogin flag is cleared
			// and the logout broadcast goes out; onLoadingChanged(false) comes last.
			Intent intent1 = new Intent("com.MIRIVO.sph.action_logout");
			CacheHolder.instance.writeString("isLogin", "0");
			XsBaseApplication.getInstance().sendBroadcast(intent1);
		}
		callback.onLoadingChanged(false, id);
	}

	/**
	 * Returns null instead of throwing when the conversion fails.
	 */
	public static <T> T parseJson(JSONObject jsonObject, Class<T> classOfT){
		T result = null;
		try {
			result = StringUtils2.fromJson(jsonObject.toString(), classOfT);
		}catch (Exception e){
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Returns null when the text is not a JSON object, and a reply without "code" gets -1001. If
	 * reading code or msg throws, the partly filled bean comes back without data or popInfo.
	 * Example: {"code":0,"data":[1]} keeps code 0 but skips data, since getJSONObject rejects an
	 * array.
	 */
	private BaseParamBean parseResponse(String response){
		BaseParamBean result = null;
		JSONObject jsonObject;
		try{
			jsonObject = new JSONObject(response);
			result = new BaseParamBean();
			if(jsonObject.has("code")){
				result.setCode(jsonObject.getInt("code"));
			}else{
				result.setCode(-1001);
			}
			if(jsonObject.has("msg")){
				result.setMsg(jsonObject.getString("msg"));
			}
		}catch (Exception e){
			return result;
		}
		if(jsonObject.has("data")){
			try {
				result.setData(jsonObject.getJSONObject("data"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// popInfo is read as text and mapped to PopInfoBean; a JSONException leaves it unset.
		if(jsonObject.has("popInfo")){
			try {
				PopInfoBean popInfoBean = StringUtils2.fromJson(jsonObject.getString("popInfo"), PopInfoBean.class);
				result.setPopInfo(popInfoBean);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * With needSign the pairs go as a signed form POST; without it they are signed into the query
	 * of a GET.
	 */
	public void postForm(boolean needSign, String url,String key[],String value[],final ResultCallback callback,boolean isAllowAllCook,boolean isGetUrl,final int id, final String tag) {
		String fullUrl = resolveUrl(url);
		Request.Builder builder = new Request.Builder();

		if(needSign){
			FormBody formBody = JsonRequest.buildSignedForm(key, value);
			builder.url(fullUrl);
			builder.post(formBody);
		}else{
			fullUrl = GetRequest.buildSignedUrl(fullUrl, key, value);
			builder.url(fullUrl);
			builder.get();
		}

		if(isAllowAllCook) {
			builder.cacheControl(HttpClient.okHttpClient);
		}
		// The callback's toString() becomes the OkHttp tag and is recorded in sentTags so cancel()
		// can stop this call; without a callback the call runs untagged and its reply is dropped.
		if(callback != null) {
		 builder.tag(callback.toString());
		 sentTags.add(callback.toString());
		}
		Call call = HttpClient.getInstance().getBaseClient().newCall(builder.build());
		// With a callback set, both outcomes end in notifyResult, so it receives a bean and a
		// loading=false notice; on success any server popup is shown first.
		call.enqueue(new CallbackWrapper(new StringCallback() {
					@Override
					public void onFailure(int statusCode, String errorInfo) {
						super.onFailure(statusCode, errorInfo);
						if (callback != null) {
							
							notifyResult(callback, id, null);
						}
					}

					@Override
					public void onSuccess(int statusCode, String response) {
						if (callback != null) {
							BaseParamBean resultBean = null;
							resultBean = parseResponse(response);
							showPopIfNeeded(resultBean);
							notifyResult(callback, id, resultBean);
						}
					}
				}));
	}


	/**
	 * Sends the pairs as a signed JSON body and always POSTs, since post(body) replaces the
	 * earlier get() on the builder.
	 */
	public void postJson(String url,String[] key,String[] value,final ResultCallback callback,boolean isCommonReques,boolean isAllowAllCook,final int id, final String tag) {
		try {
			String fullUrl = resolveUrl(url);
			Call call;
			OkHttpClient client = HttpClient.getInstance().getBaseClient();
			Request.Builder request = new Request.Builder();
			request.url(fullUrl).get();
			// The TreeMap keeps keys sorted, which fixes the order of values fed to the signature.
			TreeMap<String, String> parameters=new TreeMap<>();
			parameters.put("timestamp",String.valueOf(System.currentTimeMillis()));
			if(key != null && value != null && key.length > 0 && value.length > 0){
				for (int i = 0; i < key.length; i++) {
					// Pairs with a null key or an empty value are left out of both body and
					// signature.
					if(key[i] != null && !StringUtils2.isEmpty(value[i])){
						parameters.put(key[i], value[i]);
					}
				}
			}
			JSONObject jsonS = new JSONObject(parameters);
			Iterator<String> it = jsonS.keys();
			StringBuilder sb1 = new StringBuilder();
			// The signature input is the values joined with no separator in sorted key order, then
			// the salt: keys b=2 and a=1 with timestamp T give "12T" before the salt.
			while (it.hasNext()) {
				sb1.append(jsonS.get(it.next()));
			}
			sb1.append("YOUR_SIGN_SALT");
			String sigin = SignUtils.sign(sb1.toString());
			// The sign field is added after signing, so it is not part of its own input.
			jsonS.put("sign", sigin);
			RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonS.toString());

			request.post(body);
			if(callback != null) {
				request.tag(callback.toString());
				sentTags.add(callback.toString());
			}
			call = client.newCall(request.build());
			call.enqueue(new CallbackWrapper(new StringCallback() {
				@Override
				public void onFailure(int statusCode, String errorInfo) {
					super.onFailure(statusCode, errorInfo);
					if (callback != null)
						notifyResult(callback, id, null);
				}

				@Override
				public void onSuccess(int statusCode, String response) {
					if (callback != null) {
						BaseParamBean resultBean = parseResponse(response);
						showPopIfNeeded(resultBean);
						notifyResult(callback, id, resultBean);
					}
				}
			}));
		}catch (JSONException e){
			// If building the body throws JSONException, nothing is enqueued and the callback is
			// never called.
			e.printStackTrace();
		}
	}

	/**
	 * Shows a popup only when the reply carries popInfo whose button title, content and title are
	 * all non-empty.
	 */
	private void showPopIfNeeded(BaseParamBean baseParamBean){
		if (baseParamBean != null && baseParamBean.getPopInfo() != null) {
			PopInfoBean popInfoBean = baseParamBean.getPopInfo();
			if (StringUtils2.anyEmpty(popInfoBean.getButtonTitle(), popInfoBean.getContent(), popInfoBean.getTitle())) {
				return;
			}
			// 显示弹框
			Intent intent = new Intent("com.MIRIVO.sph.SpNetDialogAct");
			intent.putExtra("key_net_dialog_bean", popInfoBean);
			// 获取顶层的Activity
			Activity activity = ExitAppUtils.getInstance().getTopActivity();
			
			// Without a top activity, starting from the application context needs
			// FLAG_ACTIVITY_NEW_TASK.
			if (activity == null) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				XsBaseApplication.getInstance().startActivity(intent);
			} else {
				activity.startActivity(intent);
			}

		}
	}

	public void release() {

	}

	/**
	 * Same as postJson(String): a JSON request for the resolved URL.
	 */
	public static JsonRequest getUploadRequest(String subUrl){
		String fullUrl = resolveUrl(subUrl);
		return HttpClient.getInstance().newJson(fullUrl);
	}

	/**
	 * URLs resolved before this call keep the old base.
	 */
	public static void refreshBaseUrl() {
		baseUrl = AppPrefs.instance.getBaseUrl() + "/";
	}
}
