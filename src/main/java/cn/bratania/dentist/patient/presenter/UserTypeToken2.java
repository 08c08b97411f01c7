package cn.bratania.dentist.patient.presenter;

import cn.bratania.dentist.patient.bean.thor.ThorUser;

import com.google.gson.reflect.TypeToken;

final class UserTypeToken2 extends TypeToken<ThorUser> {
    UserTypeToken2(LoginPresenter2 presenter) {
        super();
    }
}
