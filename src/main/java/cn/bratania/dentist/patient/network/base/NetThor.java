/*
 * Sends one JSON POST through Volley and reports the result to a NetworkCallBack, with an optional
 * response cache in SharedPreferences. Callers set a tag, a callback type, a load mode and either
 * raw JSON or a Wrapper, then call post, which may answer from the cache before it queues a
 * JsonObjectRequest via NetThorController. As Volley's listener, onResponse turns status and
 * errorInfo into an ErrorInfo, or on status 200 caches the reply and passes on its data field.
 */
package cn.bratania.dentist.patient.network.base;

import android.content.Context;
import android.content.SharedPreferences;

import cn.bratania.dentist.patient.MainApplication;
import cn.bratania.dentist.patient.UserSession;
import cn.bratania.dentist.patient.network.ErrorInfo;
import cn.bratania.dentist.patient.network.ErrorMsg;
import cn.bratania.dentist.patient.network.NetworkCallBack;
import cn.bratania.dentist.patient.network.base.requestWrapper.Wrapper;

import com.android.volley.Request.Method;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.util.LogUtils;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unchecked")
public abstract class NetThor implements Listener<JSONObject> , ErrorListener {

	protected NetworkCallBack mNetworkCallback;
	protected String url;
	protected String requestJson;
	private NetThor.LoadMode mLoadMode = LoadMode.LOAD_NO_CACHE;

	// 缓存配置
	protected static final String CACHE_XML_NAME = "http_cache";
	/**
	 * Each cache entry uses three keys: the md5 key holds the response text, this prefix plus the
	 * key holds its lifetime, and the next prefix plus the key holds its save time.
	 */
	protected static final String CACHE_XML_KEY_TIME = "cache_time";
	protected static final String CACHE_XML_KEY_LAST_TIME = "lasttime";

	/**
	 * The default lifetime is 30 * 24 * 60 * 60 * 1000 = 2,592,000,000 ms, which is thirty days.
	 */
	private long mCacheTime = DEFAULT_CACHE_TIME; // 缓存过期时间
	// 默认缓存有效期
	protected static final long DEFAULT_CACHE_TIME = 30L * 24 * 60 * 60 * 1000;
	protected SharedPreferences sharedPreferences = MainApplication
			.getAppContext().getSharedPreferences(CACHE_XML_NAME,
					Context.MODE_PRIVATE);
	protected Wrapper requestWrapper;

	/**
	 * Only when no raw JSON was set does the wrapper get a fixed optid and become the body; once
	 * filled, requestJson is reused by later posts.
	 */
	private void dealRequestJosn() {
		if (UserSession.isNullOrEmpty(requestJson) && requestWrapper != null) {

			requestWrapper.setOptid(10109L);
			requestJson = gson.toJson(requestWrapper);
		}
	}

	/**
	 * Returns true for a null or empty map, or when the first value is null or lacks a code;
	 * because of the break, only that first value is checked. This chooses between the flat and
	 * the per-field errorInfo forms.
	 */
	private boolean errorMapIsNull(Map<Long, ErrorMsg> errorMsgs) {

		boolean flag = false;
		if (errorMsgs == null) {
			flag = true;
		} else {
			Collection<ErrorMsg> errors = errorMsgs.values();
			Iterator<ErrorMsg> iterator = errors.iterator();
			if (!iterator.hasNext()) {
				flag = true;
			}
			while (iterator.hasNext()) {
				ErrorMsg errorMsg = iterator.next();
				if (errorMsg == null || errorMsg.getCode() == null) {
					flag = true;
				}
				break;
			}
		}
		return flag;
	}

	/**
	 * Serves the entry stored under md5(url + requestJson) only while its age is within its stored
	 * lifetime: an entry saved 10 days ago with a 30-day lifetime passes, since 10 <= 30. Missing
	 * times read as 0 and fail the check, and a JSONException returns false.
	 */
	private boolean loadFromCache() {
		// 判断缓存是否过期
		String key = UserSession.md5Hex(url + requestJson);
		long time = sharedPreferences.getLong(CACHE_XML_KEY_TIME + key,
				0);
		
		long lasttime = sharedPreferences.getLong(CACHE_XML_KEY_LAST_TIME + key,
				0);
		String cache = sharedPreferences.getString(key, null);
		if (!UserSession.isNullOrEmpty(cache)) {
			 if(System.currentTimeMillis() - lasttime <= time){
				try {
					JSONObject cacheObj = new JSONObject(cache);
					String data = cacheObj.getString("data");
					if (null == callbackType) {
						mNetworkCallback.success(tag, data);
					} else {
						mNetworkCallback.success(tag,
								gson.fromJson(data, callbackType));
					}
					LogUtils.d("fromCache:\nurl:" + url + "\nrequest:"
							+ requestJson + "\nresponse:" + cache);
					return true;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		
		return false;
	}

	public NetThor() {
	}

	public NetworkCallBack getNetworkCallback() {
		return mNetworkCallback;
	}

	/**
	 * Any Volley failure, including timeouts and HTTP error statuses, reaches the callback as one
	 * message with code -1.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
		LogUtils.d("\nurl:" + url + "\nrequest:" + requestJson, error);
		error.printStackTrace();
		ErrorInfo errorInfo = new ErrorInfo();
		errorInfo.addErrorMsg(-1, "网络异常!");
		mNetworkCallback.error(tag, errorInfo);
	}

	/**
	 * Passed to every callback and used as the Volley tag for cancellation.
	 */
	protected String tag;

	@Override
	public void onResponse(JSONObject response) {
		LogUtils.d("\nurl:" + url + "\nrequest:" + requestJson + "\nresponse:"
				+ response.toString());
		// 缓存key
		String key = UserSession.md5Hex(url + requestJson);
		// isNull is true for a missing status and for a JSON-null one; both are reported as a
		// format error with code 1.
		if (response.isNull("status")) {
			ErrorInfo errorInfo = new ErrorInfo();
			errorInfo.addErrorMsg(1, "数据返回格式有误");
			mNetworkCallback.error(tag, errorInfo);
			return;
		}
		try {
			if (response.getInt("status") != 200) {
				ErrorInfo errorInfo = new ErrorInfo();
				errorInfo.setStatus(response.getInt("status"));

				if (response.has("errorInfo")) {

					// errorInfo is read as text and parsed first as a map from code to message; if
					// that check fails, it is parsed again as code to field to message.
					java.lang.reflect.Type errorMsgType = new TypeToken<Map<Long, ErrorMsg>>() {}.getType();
					Map<Long, ErrorMsg> oneErrorMsgs = gson.fromJson(response.getString("errorInfo"), errorMsgType);

					if (!errorMapIsNull(oneErrorMsgs)) {
						errorInfo.setErrorMsgs(oneErrorMsgs);
					} else {

						java.lang.reflect.Type errorFieldsType = new TypeToken<Map<Long, Map<String, ErrorMsg>>>() {}.getType();
						Map<Long, Map<String, ErrorMsg>> errorFields = gson.fromJson(response.getString("errorInfo"), errorFieldsType);

						errorInfo.setErrorFields(errorFields);

					}
					mNetworkCallback.error(tag, errorInfo);
				} else {
					errorInfo.addErrorMsg(1, "操作失败");
					mNetworkCallback.error(tag, errorInfo);
				}
			} else {
				// Null data still counts as success but is not cached, so every cached entry has
				// the data field that loadFromCache reads.
				if(response.isNull("data")){
					mNetworkCallback.success(tag, null);
				}else{
				// 保存缓存
				sharedPreferences.edit().putString(key, response.toString())
						.apply();
				sharedPreferences.edit().putLong(CACHE_XML_KEY_TIME + key,
						mCacheTime).apply();
				sharedPreferences.edit().putLong(CACHE_XML_KEY_LAST_TIME + key, System.currentTimeMillis()).apply();
				// getString returns objects and arrays as their JSON text, which Gson then decodes
				// into callbackType when one is set.
				String data = response.getString("data");
				if (null == callbackType) {
					mNetworkCallback.success(tag, data);
				} else {
					mNetworkCallback.success(tag, gson.fromJson(data, callbackType));
				}
			}
			}
		} catch (JSONException e) {
			// A status or data value of the wrong type ends up here and is reported as the generic
			// failure.
			e.printStackTrace();
			ErrorInfo errorInfo = new ErrorInfo();
			errorInfo.addErrorMsg(1, "操作失败");
			mNetworkCallback.error(tag, errorInfo);

		}
	}

	protected Type callbackType;

	protected Gson gson = new Gson();

	public void post(String url, NetworkCallBack networkCallback) {
		this.url = url;
		this.mNetworkCallback = networkCallback;
		// Runs before the cache lookup because the cache key includes requestJson.
		dealRequestJosn();

		// Only this mode reads the local cache; a hit has already called back, so nothing is sent.
		if (mLoadMode == LoadMode.LOAD_CACHE_ELSE_NETWORK) {
			// 读缓存
			if (loadFromCache()) {
				return;
			}
		}
		// An empty or unparsable requestJson leaves the body null, and the POST is still sent.
		JSONObject object = null;
		try {
			if (!UserSession.isNullOrEmpty(requestJson)){
				object = new JSONObject(requestJson);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JsonObjectRequest rq = new JsonObjectRequest(Method.POST, url, object,
				this, this) {

			// Built for each send; the token header, set to the user id, is added only while a
			// user is logged in.
			@Override
			public Map<String, String> getHeaders() {
				Map<String, String> headers = new HashMap<>();
				headers.put("Content-Type", "application/json");
				headers.put("Accept", "*/*");
				headers.put("Channel", Constant.CHANNEL);
				headers.put("Source", Constant.SOURCE);
				headers.put("Accept-Language", "zh-CN,zh");
				if(UserSession.getInstance().getUser() != null){
					headers.put("token", "" + UserSession.getInstance().getUserId());
				}
				return headers;
			}
		};
		rq.setShouldCache(mLoadMode == LoadMode.LOAD_CACHE_ELSE_NETWORK);
		// Add the request to the RequestQueue.
		NetThorController.getInstance().addToRequestQueue(rq, tag);

	}

	/**
	 * Affects only entries saved afterwards, because loadFromCache reads the lifetime stored with
	 * each entry.
	 */
	public void setCacheTime(long mCacheTime) {
		this.mCacheTime = mCacheTime;
	}

	public void setCallbackType(java.lang.reflect.Type callbackType) {
		this.callbackType = callbackType;
	}

	public void setLoadMode(LoadMode mode) {
		this.mLoadMode = mode;
	}

	@Deprecated
	public void setLoadMode(boolean mode) {
		if (mode) {
			this.mLoadMode = LoadMode.LOAD_CACHE_ELSE_NETWORK;
		} else {
			this.mLoadMode = LoadMode.LOAD_NO_CACHE;
		}
	}

	public void setRequestJson(String requestJson) {
		this.requestJson = requestJson;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public enum LoadMode {
		LOAD_NO_CACHE, LOAD_CACHE_ELSE_NETWORK,
	}

}
