/*
 * Handles phone login in two steps, first requesting a captcha and then logging in with it. Each
 * step builds its own Network, tags it and posts with this presenter as the callback, so error and
 * success use the tag to tell the replies apart. The view's loading indicator is shown before each
 * post and hidden on both result paths.
 */
package cn.bratania.dentist.patient.presenter;

import cn.bratania.dentist.patient.UserSession;
import cn.bratania.dentist.patient.bean.thor.ThorUser;
import cn.bratania.dentist.patient.constant.ModelName;
import cn.bratania.dentist.patient.network.ErrorInfo;
import cn.bratania.dentist.patient.network.Network;
import cn.bratania.dentist.patient.network.NetworkCallBack;
import cn.bratania.dentist.patient.view.CaptchaCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户登录
 */
public final class LoginPresenter implements NetworkCallBack {

    private CaptchaCallback view;

    /**
     * 构造方法：
     *
     * @param view 需要回调接口
     */
    public LoginPresenter(CaptchaCallback view) {
        this.view = view;
    }

    /**
     * 请求验证码
     *
     * @param username : 用户名
     * @param type     : 验证码类型
     */
    public void requestCaptcha(String username, String type) {

        view.onShowLoading("正在获取验证码...");

        Network network = new Network();
        // The tag must match a case label in error and success, or the reply does nothing beyond
        // hiding the loading indicator.
        network.setTag("captcha_get");
        Map<String, Object> params = new HashMap<>();
        params.put("telephone", username);
        params.put("type", type);
        network.setParams(params);
        network.post(String.format("https://uc.dentalcare.example/%s/%s", ModelName.captcha, "get"), this);
    }

    /**
     * 使用动态验证码登录
     *
     * @param username : 用户名
     * @param captche  : 验证码
     */
    public void login(String username, String captche, String role) {

        view.onShowLoading("登录中...");

        Network network = new Network();
        Map<String, Object> params = new HashMap<>();
        params.put("username", username);
        params.put("captcha", captche);
        params.put("role", role);
        network.setParams(params);
        network.setTag("user_login");
        // This callback type makes the reply arrive as a ThorUser, which success then casts
        // directly.
        network.setCallbackType(new LoginUserTypeToken(this).getType());

        network.post(String.format("https://uc.dentalcare.example/%s/%s", ModelName.user, "fetch"), this);
    }

    @Override
    public void error(String tag, ErrorInfo errorInfo) {

        // Loading is hidden before the tag is checked, so it is also hidden for unknown tags and
        // for a null errorInfo, which otherwise shows nothing.
        view.onHideLoading();
        switch (tag) {
            case "captcha_get":
                if (errorInfo != null) {
                    if (errorInfo.getMsg() != null) {
                        // Codes are only mapped when a message is present. Code 109 with a
                        // non-null msg shows the fixed resend text, but any code with a null msg
                        // shows the generic network error.
                        if (errorInfo.getCode() == 109) {
                            view.onFailed("短信已发送，请1分钟以后操作");
                        } else if (errorInfo.getCode() == 113) {
                            view.onFailed("超过3次请求短信验证码,请使用语音验证码");
                        } else {
                            view.onFailed(errorInfo.getMsg());
                        }
                    } else {
                        view.onFailed("网络错误");
                    }
                }
                break;
            case "user_login":
                if (errorInfo != null) {
                    if (errorInfo.getMsg() != null) {
                        if (errorInfo.getCode() == 102) {
                            view.onFailed("验证码出错");
                        } else {
                            view.onFailed(errorInfo.getMsg());
                        }
                    } else {
                        view.onFailed("网络错误");
                    }
                }
                break;
        }
    }

    @Override
    public void success(String tag, Object data) {

        switch (tag) {
            case "captcha_get":
                view.onGetCaptchaSuccess("已发送");
                break;
            case "user_login":
                ThorUser user = (ThorUser) data;
                // The user is stored in the session before the view is told, so the view's success
                // handler can already read it.
                UserSession.getInstance().saveUser(user);
                view.onSuccess();
                break;
        }

        // Unlike error, success hides the loading indicator only after the view callbacks have
        // run.
        view.onHideLoading();
    }
}
