/*
 * Sends booking reschedules and cancellations: each method builds a string-valued parameter map
 * and hands it to a request API, whose result reaches the SuccessCallback view through a callback
 * object holding this operator. Cancellation uses CancelCallback, rescheduling uses
 * ResultViewAdapter.
 */
package cn.bratania.dentist.patient.presenter;

import cn.bratania.dentist.patient.request.BookCancelApi;
import cn.bratania.dentist.patient.request.BookChangeApi;
import cn.bratania.dentist.patient.view.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

public final class BookOperator {

    /**
     * Package-private so CancelCallback in this package can report results to it directly.
     */
    SuccessCallback view;

    /**
     * 构造方法：
     *
     * @param view 需要回调接口
     */
    public BookOperator(SuccessCallback view) {
        this.view = view;
    }

    /**
     * 修改预约时间表
     *
     * @param userId        : 用户id
     * @param bookId        : 预约id
     * @param newScheduleId : 新的排班
     */
    public void changeSchedule(int userId, int bookId, int newScheduleId) {

        Map<String, Object> map = new HashMap<>();
        // IDs go out as decimal strings, for example userId 42 becomes "42".
        map.put("uid", String.valueOf(userId));
        map.put("bookid", String.valueOf(bookId));
        map.put("newscheduleid", String.valueOf(newScheduleId));
        new BookChangeApi(new ResultViewAdapter(this)).changeSchedule(map);
    }

    /**
     * 取消预约时间表
     *
     * @param userId     : 用户id
     * @param bookId     : 预约id
     * @param cancelCase : 取消原因
     */
    public void cancelBook(int userId, int bookId, String cancelCase) {

        Map<String, Object> map = new HashMap<>();
        map.put("uid", String.valueOf(userId));
        map.put("bookid", String.valueOf(bookId));
        // The reason is stored as given; HashMap accepts null, so a null reason stays null in the
        // map.
        map.put("reason", cancelCase);
        new BookCancelApi(new CancelCallback(this)).cancelBook(map);
    }
}
