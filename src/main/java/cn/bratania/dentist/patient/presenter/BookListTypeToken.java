/*
 * Captures List<ThorBook> as a TypeToken, whose getType() lets Gson produce a list of bookings.
 */
package cn.bratania.dentist.patient.presenter;

import cn.bratania.dentist.patient.bean.thor.ThorBook;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class BookListTypeToken extends TypeToken<List<ThorBook>> {
    BookListTypeToken(BookQueryPresenter presenter) {
        super();
    }
}
