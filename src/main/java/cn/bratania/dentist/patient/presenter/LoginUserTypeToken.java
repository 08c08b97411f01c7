/*
 * Gson type token that captures ThorUser, so a response can be parsed into that class.
 */
package cn.bratania.dentist.patient.presenter;

import cn.bratania.dentist.patient.bean.thor.ThorUser;

import com.google.gson.reflect.TypeToken;

final class LoginUserTypeToken extends TypeToken<ThorUser> {
    LoginUserTypeToken(LoginPresenter presenter) {
        super();
    }
}
