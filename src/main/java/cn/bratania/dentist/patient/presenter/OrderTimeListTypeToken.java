/*
 * Captures ArrayList<OrderTime> as a runtime Type so the schedule query reply can be parsed into
 * that list.
 */
package cn.bratania.dentist.patient.presenter;

import cn.bratania.dentist.patient.bean.OrderTime;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Response type of the schedule query.
 *
 */
final class OrderTimeListTypeToken extends TypeToken<ArrayList<OrderTime>> {

    OrderTimeListTypeToken(OrderTimePresenter orderTimePresenter) {
    }
}
