package cn.bratania.dentist.patient.presenter;

import cn.bratania.dentist.patient.bean.thor.ThorBook;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Response type of the book add request.
 *
 */
final class BookTypeToken extends TypeToken<Map<Integer, ThorBook>> {
    BookTypeToken(OrderPresenter presenter) {
    }
}
