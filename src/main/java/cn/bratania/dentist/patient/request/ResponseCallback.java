/*
 * Turns each HTTP outcome of a BaseApi request into exactly one call on that api's ResultCallback.
 * Network failures and empty bodies become a ResultError with code 1. Otherwise the body is read
 * twice: first as a BaseResult to check status, then as either ResultError or the api's response
 * class.
 */
package cn.bratania.dentist.patient.request;

import android.text.TextUtils;

import cn.bratania.dentist.patient.bean.BaseResult;
import cn.bratania.dentist.patient.bean.ResultError;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

final class ResponseCallback extends RequestCallBack<String> {

    private BaseApi api;

    ResponseCallback(BaseApi api) {
        this.api = api;
    }

    /**
     * Every transport failure is reported as code 1 with the same fixed message, and the original
     * error is only logged.
     */
    @Override
    public final void onFailure(HttpException error, String msg) {
        this.api.resultListener.onFailed(new ResultError(1, "网络异常"));
        LogUtils.d("https" + msg + error);
    }

    @Override
    public final void onSuccess(ResponseInfo<String> responseInfo) {
        String response = responseInfo.result;
        LogUtils.d(response);
        // An empty or null body counts as a failure before any parsing.
        if (TextUtils.isEmpty(response)) {
            this.api.resultListener.onFailed(new ResultError(1, "返回结果为空"));
        }
        else {
            try {
                // Any non-zero status makes the same body be parsed as ResultError, so the
                // server's own code and message reach the listener.
                BaseResult base = this.api.gson.fromJson(response, BaseResult.class);
                if (base.getStatus() != 0) {
                    this.api.resultListener.onFailed(this.api.gson.fromJson(response, ResultError.class));
                }
                else {
                    this.api.resultListener.onSuccess(this.api.gson.fromJson(response, this.api.responseClass()));
                }
            } catch (Exception e) {
                LogUtils.e(e.getMessage(), e);
                this.api.resultListener.onFailed(new ResultError(1, "解析失败"));
            }
        }
    }
}
