/*
 * Groups the slots returned by the OrderTimePresenter query into one OrderDate per date for the
 * view.
 */
package cn.bratania.dentist.patient.presenter;

import cn.bratania.dentist.patient.bean.OrderDate;
import cn.bratania.dentist.patient.bean.OrderTime;
import cn.bratania.dentist.patient.network.ErrorInfo;
import cn.bratania.dentist.patient.network.NetworkCallBack;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Order date group by date.
 *
 */
final class OrderTimeGroupCallback implements NetworkCallBack {

    private OrderTimePresenter presenter;

    OrderTimeGroupCallback(OrderTimePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 请求失败回调
     *
     * @param tag       区分
     * @param errorInfo 错误信息
     */

    @Override
    public final void error(String tag, ErrorInfo errorInfo) {
        // Any error, whatever its tag, is shown as an empty state.
        presenter.view.onEmpty();
    }

    /**
     * 网络请求成功回调
     *
     * @param tag    区分type
     * @param result object
     */
    @Override
    public final void success(String tag, Object result) {
        // The cast relies on the callback type set by OrderTimePresenter, which makes the result
        // an ArrayList of OrderTime.
        ArrayList<OrderTime> orderTimes = (ArrayList<OrderTime>)result;
        // A LinkedHashMap keeps dates in the order they are first seen, so the server's sort order
        // carries over to the groups. Slots dated X, Y, X give X with two slots, then Y.
        Map<String, ArrayList<OrderTime>> map = new LinkedHashMap<>();
        for (OrderTime orderTime : orderTimes) {
            if (!map.containsKey(orderTime.bookdate)) {
                ArrayList<OrderTime> orderTimeArrayList = new ArrayList<>();
                orderTimeArrayList.add(orderTime);
                map.put(orderTime.bookdate, orderTimeArrayList);
            } else {
                map.get(orderTime.bookdate).add(orderTime);
            }
        }
        ArrayList<OrderDate> orderDates = new ArrayList<>();
        for (Map.Entry<String, ArrayList<OrderTime>> entry : map.entrySet()) {
            OrderDate orderDate = new OrderDate();
            orderDate.date = entry.getKey();
            orderDate.times = entry.getValue();
            orderDates.add(orderDate);
        }
        // An empty result still reaches onOrderDatesLoaded, as an empty list, and never onEmpty.
        presenter.view.onOrderDatesLoaded(orderDates);
    }
}
