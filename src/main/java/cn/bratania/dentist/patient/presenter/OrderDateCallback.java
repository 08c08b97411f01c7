/*
 * Takes the open-dates reply for an OrderDatePresenter and removes dates before today as well as
 * slots that are unavailable or already past, then hands the trimmed list to the view. The list is
 * filtered in place, and that same list object is passed on.
 */
package cn.bratania.dentist.patient.presenter;

import cn.bratania.dentist.patient.bean.OrderDate;
import cn.bratania.dentist.patient.bean.OrderTime;
import cn.bratania.dentist.patient.bean.ResultError;
import cn.bratania.dentist.patient.bean.ResultOrderDate;
import cn.bratania.dentist.patient.callback.ResultCallback;
import cn.bratania.dentist.patient.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 过滤已过去或不可预约的日期和时间
 *
 */
final class OrderDateCallback implements ResultCallback {

    private OrderDatePresenter presenter;

    OrderDateCallback(OrderDatePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 请求成功回调
     *
     * @param object 结果Object
     */
    @Override
    public final void onSuccess(Object object) {
        ArrayList<OrderDate> orderDates = ((ResultOrderDate) object).orderDates;
        if (orderDates == null) {
            presenter.view.onFailed("暂无");
        } else {
            if (orderDates == null) {
                orderDates = new ArrayList<>();
            }
            // Dates and times are compared as strings, which gives the right order only when the
            // server values use the DateUtils formats and those formats sort lexically.
            Calendar calendar = Calendar.getInstance();
            String currentDate = DateUtils.formatDate(calendar.getTime(), DateUtils.dateFormat);
            String currentTime = DateUtils.formatDate(calendar.getTime(), DateUtils.timeFormat);
            for (int i = 0; i < orderDates.size(); i++) {
                final OrderDate orderDate = orderDates.get(i);
                if (currentDate.compareTo(orderDate.date) > 0) {
                    orderDates.remove(orderDate);
                    // Stepping i back after a removal stops the element that shifted into slot i
                    // from being skipped. With [A, B] and A removed, B moves to index 0 and the
                    // loop checks index 0 again.
                    i--;
                } else {
                    for (int j = 0; j < orderDate.times.size(); j++) {
                        final OrderTime orderTime = orderDate.times.get(j);
                        // A slot is kept only if its status is 1 and, when its date is today, its
                        // booktime is not earlier than now. At 10:30 a 09:00 slot today is
                        // removed, while slots on later dates keep any time.
                        if (orderTime.status != 1 || (currentDate.compareTo(orderDate.date) == 0 && currentTime.compareTo(orderTime.booktime) > 0)) {
                            orderDate.times.remove(orderTime);
                            j--;
                        }
                    }
                    // A date left with no slots is dropped as well.
                    if (orderDate.times == null || orderDate.times.size() <= 0) {
                        orderDates.remove(orderDate);
                        i--;
                    }
                }
            }
            presenter.view.onLoadSuccess(orderDates);
        }
    }

    /**
     * 请求失败回调
     *
     * @param object 结果Object
     */
    @Override
    public final void onFailed(Object object) {
        ResultError resultError = (ResultError) object;
        presenter.view.onFailed(resultError.msg);
    }
}
