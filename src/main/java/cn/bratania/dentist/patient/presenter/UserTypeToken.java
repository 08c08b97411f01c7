package cn.bratania.dentist.patient.presenter;

import cn.bratania.dentist.patient.bean.thor.ThorUser;

import com.google.gson.reflect.TypeToken;

/**
 * Response type of the login request.
 *
 */
final class UserTypeToken extends TypeToken<ThorUser> {
    UserTypeToken(OrderPresenter presenter) {
    }
}
