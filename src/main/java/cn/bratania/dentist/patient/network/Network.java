/*
 * Turns a JSON reply into exactly one callback: a missing status or a nonzero status becomes an
 * error, a null data field a success with null, and otherwise the data is cached and delivered as
 * a raw string or a Gson-parsed bean. Any exception on the way ends as a generic error with code
 * 1. setParams fills the request body that, with the url, forms the cache key.
 */
package cn.bratania.dentist.patient.network;

import cn.bratania.dentist.patient.UserSession;
import cn.bratania.dentist.patient.network.base.NetThor;

import com.lidroid.xutils.util.LogUtils;

import java.util.Map;

import org.json.JSONObject;

public class Network extends NetThor {

    @Override
    public void onResponse(JSONObject response) {

        LogUtils.d("\nurl:" + url);
        // The same url and request body always give the same key, so repeated identical requests
        // share one cache entry.
        String key = UserSession.md5Hex(url + requestJson);
        try {
            // isNull is true both for an absent key and for JSON null, so either counts as a
            // malformed reply.
            if (response.isNull("status")) {
                ErrorInfo errorInfo = new ErrorInfo();
                errorInfo.addErrorMsg(1, "数据返回格式有误");
                getNetworkCallback().error(tag, errorInfo);
                return;
            } else if (response.getInt("status") != 0) {
                ErrorMsg errorMsg;
                // The message key is accepted in either spelling; if neither it nor errorCode is
                // present, the getter throws and the catch below reports a generic failure
                // instead.
                if (response.has("errormsg")) {
                    String msg = response.getString("errormsg");
                    errorMsg = new ErrorMsg(response.getInt("errorCode"), msg);
                } else {
                    String msg = response.getString("errorMsg");
                    errorMsg = new ErrorMsg(response.getInt("errorCode"), msg);
                }
                ErrorInfo errorInfo = new ErrorInfo();
                errorInfo.addErrorMsg(errorMsg);
                mNetworkCallback.error(tag, errorInfo);
                return;
            }
            // Returns before caching, so a reply without data leaves no cache entry.
            if (response.isNull("data")) {
                getNetworkCallback().success(tag, null);
                return;
            }
            sharedPreferences.edit().putString(key, response.toString()).apply();
            sharedPreferences.edit().putLong(CACHE_XML_KEY_TIME + key, System.currentTimeMillis()).apply();
            String dataJson = response.getString("data");
            // With no callbackType the caller receives the data field as a JSON string.
            if (callbackType == null) {
                mNetworkCallback.success(tag, dataJson);
                return;
            }

            Object bean = gson.fromJson(dataJson, callbackType);
            mNetworkCallback.success(tag, bean);
            return;


        } catch (Exception e) {
            LogUtils.e(e.getMessage(), e);
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.addErrorMsg(1, "操作失败");
            mNetworkCallback.error(tag, errorInfo);
        }
    }

    /**
     * Serializes the map with Gson and stores it as the request body.
     */
    public void setParams(Map<String, Object> params) {
        setRequestJson(gson.toJson(params));
    }
}
