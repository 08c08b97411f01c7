/*
 * Sends the booking, captcha and login requests and turns their answers into calls on the view.
 * Each request carries a tag, and the shared error and success callbacks switch on that tag, so
 * the tag strings set in the senders must match the cases below. Every request first shows the
 * loading dialog, and both callbacks hide it again.
 */
package cn.bratania.dentist.patient.presenter;

import cn.bratania.dentist.patient.UserSession;
import cn.bratania.dentist.patient.bean.thor.ThorBook;
import cn.bratania.dentist.patient.bean.thor.ThorUser;
import cn.bratania.dentist.patient.constant.ModelName;
import cn.bratania.dentist.patient.network.ErrorInfo;
import cn.bratania.dentist.patient.network.NetThorAdd;
import cn.bratania.dentist.patient.network.Network;
import cn.bratania.dentist.patient.network.NetworkCallBack;
import cn.bratania.dentist.patient.network.base.AddRequest;
import cn.bratania.dentist.patient.view.ThorUserCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter for captcha, login and booking requests.
 *
 */
public final class OrderPresenter extends BasePresenter implements NetworkCallBack {

    private ThorUserCallback view;

    public OrderPresenter(ThorUserCallback view) {
        this.view = view;
    }

    /**
     * Pads a time without seconds before sending. For example, "09:30" has 5 chars and becomes
     * "09:30:00", while times of 8 or more chars go out as they are. The passed book is changed in
     * place, so the caller sees the padded time too, and bookTime must not be null.
     */
    public final void addBook(ThorBook book) {
        view.onShowLoading("正在提交预约...");

        final AddRequest request = new AddRequest();
        if (book.bookTime.length() < 8) {
            book.bookTime += ":00";
        }
        // The booking's fields become the request's field map through UserSession.toMap, which
        // leaves out fields marked Exclude.
        request.setFields(UserSession.toMap(book));

        NetThorAdd add = new NetThorAdd();
        add.setTag("book_add");
        add.setRequests(new AddRequest[]{request});
        // Success for this tag only calls onAddBookSucess, so the parsed result is never read.
        add.setCallbackType(new BookTypeToken(this).getType());
        add.post(String.format("https://data.dentist-app.example/%s/%s", ModelName.book, "add"), this);
    }

    /**
     * No callback type is set, and success for captcha_get ignores the result.
     */
    public final void fetchCaptcha(String phoneNo, String type) {
        view.onShowLoading("正在获取验证码...");

        Network network = new Network();
        network.setTag("captcha_get");
        Map<String, Object> params = new HashMap<>();
        params.put("telephone", phoneNo);
        params.put("type", type);
        network.setParams(params);

        network.post(String.format("https://user.dentist-app.example/%s/%s", ModelName.captcha, "get"), this);
    }

    /**
     * The second argument goes out as the captcha field, next to the user name and the caller's
     * role.
     */
    public final void login(final String userName, final String pwd, String role) {
        view.onShowLoading("正在提交预约...");

        Network network = new Network();
        Map<String, Object> params = new HashMap<>();
        params.put("username", userName);
        params.put("captcha", pwd);
        params.put("role", role);
        network.setParams(params);
        network.setTag("user_login");
        // The success branch casts the result to ThorUser, which relies on this token.
        network.setCallbackType(new UserTypeToken(this).getType());
        network.post(String.format("https://user.dentist-app.example/%s/%s", ModelName.user, "fetch"), this);
    }

    /**
     * Hides loading first, then picks the message by tag. For captcha_get, codes 109 and 113 get
     * fixed texts, other codes show the server message, and a null message shows a generic network
     * error. For user_login, code 102 means a wrong captcha, and a null message shows nothing. A
     * null errorInfo shows nothing for either tag. Any other tag, book_add included, gets the
     * generic text.
     */
    @Override
    public final void error(String tag, ErrorInfo errorInfo) {
        view.onHideLoading();

        switch (tag) {
            case "captcha_get":
                if (errorInfo != null) {
                    //判断code
                    if (errorInfo.getMsg() != null) {
                        if (errorInfo.getCode() == 109) {
                            //短信1分钟以内已经发送了，不能再次发送
                            view.onFailed("短信已发送，请1分钟以后操作");
                        }
                        else if (errorInfo.getCode() == 113) {
                            //超过3次请求短信验证码
                            view.onFailed("超过3次请求短信验证码,请使用语音验证码");
                        }
                        else {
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
                        }
                        else{
                            view.onFailed(errorInfo.getMsg());
                        }
                    }
                }
                break;
            default:
                view.onFailed("网络错误");
                break;
        }
    }

    @Override
    public final void success(String tag, Object result) {
        // The view hears of success before loading is hidden.
        switch (tag) {
            case "captcha_get":
                view.onGetCaptchaSuccess("已发送");
                break;
            case "user_login":
                ThorUser user = (ThorUser) result;
                // The user is saved before the view is told, so the view can already read the
                // session.
                UserSession.getInstance().saveUser(user);
                view.onLoginSuccess(user);
                break;
            case "book_add":
                view.onAddBookSucess();
                break;
        }
        view.onHideLoading();
    }
}
