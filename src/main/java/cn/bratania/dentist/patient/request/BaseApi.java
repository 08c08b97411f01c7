/*
 * Base for every request class: subclasses choose a URL and a response type, and this class sends
 * the request over xUtils HttpUtils. The session token is added each time, and the body goes to a
 * ResponseCallback. That callback parses it with the shared Gson and reports to the ResultCallback
 * given at construction.
 */
package cn.bratania.dentist.patient.request;

import cn.bratania.dentist.patient.UserSession;
import cn.bratania.dentist.patient.callback.ResultCallback;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;

import java.util.Map;

public abstract class BaseApi {

    /**
     * Package-private so ResponseCallback can report results and parse bodies.
     */
    final ResultCallback resultListener;
    final Gson gson;

    /**
     * One callback per API instance, so every request sent from the same instance reports to the
     * same listener.
     */
    private RequestCallBack<String> callback = new ResponseCallback(this);

    protected BaseApi(ResultCallback listener) {
        this.resultListener = listener;
        this.gson = new Gson();
    }

    /**
     * Gson target for a response whose status is 0.
     */
    protected abstract Class<?> responseClass();


    /**
     * Any method other than GET is sent as POST.
     */
    protected final void send(HttpRequest.HttpMethod method, String url, Map<String, Object> param) {
        if ((HttpRequest.HttpMethod.GET.equals(method))) {
            this.sendGetWithParams(url, param);
        }
        else {
            this.sendPost(url, param);
        }
    }
    protected final void sendGet(String url) {
        this.sendGetWithParams(url, null);
    }

    /**
     * Values become strings via String.valueOf, so a null value is sent as "null"; the token is
     * always added as a body parameter.
     */
    protected final void sendPost(String url, Map<String, Object> param) {
        RequestParams requestParams = new RequestParams();
        LogUtils.d(url);
        if (param != null) {
            for (Map.Entry<String, Object> e : param.entrySet()) {
                requestParams.addBodyParameter(e.getKey(), String.valueOf(e.getValue()));
                LogUtils.d(e.getKey() + ":" + e.getValue());
            }
        }
        requestParams.addBodyParameter("token", UserSession.getInstance().getToken());
        HttpUtils http = new HttpUtils();
        // Cache expiry 0 makes each call go to the network.
        http.configCurrentHttpCacheExpiry(0);
        http.send(HttpRequest.HttpMethod.POST,
                url,
                requestParams,
                callback);
    }

    /**
     * Parameters are appended with "&", so the URL must already contain a query; a URL ending in
     * "s=x" with {page: 2} becomes "s=x&page=2&token=…". Values use their toString form.
     */
    protected final void sendGetWithParams(String url, Map<String, Object> param) {
        StringBuilder builder = new StringBuilder(url);
        if (param != null) {
            for (Map.Entry<String, Object> e : param.entrySet()) {
                builder.append("&");
                builder.append(e.getKey());
                builder.append("=");
                builder.append(e.getValue());
            }
        }
        // logged before the token is appended
        LogUtils.d(builder.toString());
        builder.append("&token=");
        builder.append(UserSession.getInstance().
                getToken());
        HttpUtils http = new HttpUtils();
        http.configCurrentHttpCacheExpiry(0);
        http.send(HttpRequest.HttpMethod.GET,
                builder.toString(),
                callback);
    }
}
