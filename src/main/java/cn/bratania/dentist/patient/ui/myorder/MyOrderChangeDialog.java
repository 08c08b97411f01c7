/*
 * Lets the patient move a booking to another open time slot with the same dentist. Open dates
 * arrive in the intent as "dentist_can_order_date", or are requested from OrderDatePresenter when
 * setLeftRight runs while books is still null. onLoadSuccess drops unavailable slots, stores the
 * dates in books and calls setLeftRight. setLeftRight shows the slots for selectedDate, or offers
 * a jump to the nearest open date, and the arrows step one day at a time. Commit sends the chosen
 * slot's scheduleid through BookOperator, and onSuccess returns that OrderTime as "booktime".
 */
package cn.bratania.dentist.patient.ui.myorder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import cn.bratania.dentist.patient.MainApplication;
import cn.bratania.dentist.patient.R;
import cn.bratania.dentist.patient.UserSession;
import cn.bratania.dentist.patient.adapter.OrderTimeAdapter;
import cn.bratania.dentist.patient.bean.OrderDate;
import cn.bratania.dentist.patient.bean.OrderTime;
import cn.bratania.dentist.patient.presenter.BookOperator;
import cn.bratania.dentist.patient.presenter.OrderDatePresenter;
import cn.bratania.dentist.patient.ui.BaseActivity;
import cn.bratania.dentist.patient.utils.DateUtils;
import cn.bratania.dentist.patient.view.OrderDateCallback;
import cn.bratania.dentist.patient.view.SuccessCallback;

import java.util.ArrayList;

public class MyOrderChangeDialog extends BaseActivity implements View.OnClickListener, SuccessCallback,
        OrderDateCallback {
    private int denistid;
    private int mBookid;
    private String phone;

    /**
     * toDay limits the left arrow. selectedDate is the day on screen and the base for each arrow
     * step.
     */
    private String toDay;
    private String selectedDate;

    private TextView dateTv;
    private GridView dateGv;
    private OrderTimeAdapter mAdapter;
    private OrderDatePresenter mPresenter;
    private BookOperator mOrderChangePresenter;
    public ArrayList<OrderDate> books;

    private View noDateLy;
    private TextView nextBtn;
    private View left;
    private View right;

    @Override
    protected int getLayout() {
        return R.layout.dialog_order_change;
    }

    @Override
    protected void initView() {
        mBookid = getIntent().getIntExtra("myorder_bookid", 0);
        denistid = getIntent().getIntExtra("dentist_id", 0);
        toDay = DateUtils.getAppointmentDate();
        selectedDate = toDay;
        mPresenter = new OrderDatePresenter(this);
        mOrderChangePresenter = new BookOperator(this);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.commit).setOnClickListener(this);
        dateGv = (GridView) findViewById(R.id.date_gradeview);
        mAdapter = new OrderTimeAdapter(this);
        dateGv.setAdapter(mAdapter);
        nextBtn = (TextView) findViewById(R.id.next_can_order);
        noDateLy = findViewById(R.id.no_date_ly);
        left = findViewById(R.id.dentist_detail_left);
        left.setOnClickListener(this);
        right = findViewById(R.id.dentist_detail_right);
        right.setOnClickListener(this);
        dateTv = (TextView) findViewById(R.id.date_tv);
        // Sends the passed dates down the same path as a network load. If the extra is missing,
        // books stays null.
        onLoadSuccess((ArrayList<OrderDate>) getIntent().getSerializableExtra("dentist_can_order_date"));
    }

    /**
     * Shows the given day, with null or empty meaning toDay. While books is null it only requests
     * the dates and waits for onLoadSuccess to call back here.
     */
    final void setLeftRight(String date) {
        if (TextUtils.isEmpty(date)) date = toDay;
        selectedDate = date;
        if (null == books) {
            mPresenter.loadOrderDates(denistid);
            return;
        }
        int index = -1;
        final int size = books.size();
        int diff = 0;
        // Stops at the first entry whose date string is not before the given one, and diff keeps
        // that comparison. Example with dates A, B, C and a day between A and B: A gives diff>0
        // and B gives diff<0, so index is 1 and B is offered as the next open day.
        for (index = 0; index < size; index++) {
            diff = date.compareTo(books.get(index).date);
            if (diff <= 0) break;
        }
        // Past the last date the loop ends at size with diff>0, so index clamps to the last entry.
        // With an empty list it becomes -1, and the size check below returns before index is used.
        index = index == size ? size - 1 : index;
        if (size == 0) {
            findViewById(R.id.date_select_ly).setVisibility(View.GONE);
            findViewById(R.id.no_order_time).setVisibility(View.VISIBLE);
            return;
        }
        dateTv.setText(DateUtils.toShortChineseDate(date));
        // diff is 0 only when the day itself has an entry; its slots go into the grid.
        if (diff == 0) {
            OrderDate orderDate = books.get(index);
            noDateLy.setVisibility(View.GONE);
            dateGv.setVisibility(View.VISIBLE);
            mAdapter.setOrderTimes(orderDate.times);
        } else {
            final OrderDate orderDate = books.get(index);
            noDateLy.setVisibility(View.VISIBLE);
            dateGv.setVisibility(View.GONE);
            nextBtn.setText("下一个可预约日：" + DateUtils.toShortChineseDate(books.get(index).date));
            nextBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Jumping reruns this method with the offered date, which then matches with
                    // diff 0.
                    setLeftRight(orderDate.date);
                }
            });
        }

        // The right arrow hides only when the day is on or after the last open date.
        if (index >= size - 1 && diff >= 0) {
            right.setVisibility(View.GONE);
        } else {
            right.setVisibility(View.VISIBLE);
        }
        // The left arrow hides on today or any earlier day.
        if (toDay.compareTo(date) >= 0) {
            left.setVisibility(View.GONE);
        } else {
            left.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.phone_to_denist:
                UserSession.dialPhone(this, phone);
                break;
            case R.id.dentist_detail_left:
                setLeftRight(DateUtils.getPreviousDay(selectedDate));
                break;
            case R.id.dentist_detail_right:
                setLeftRight(DateUtils.getNextDay(selectedDate));
                break;
            case R.id.commit:
                final OrderTime selectedTime = mAdapter.getSelectedTime();
                // A slot must be picked; its scheduleid identifies it to BookOperator.
                if (selectedTime == null) {
                    showToast("请选择时间");
                } else {
                    mOrderChangePresenter.changeSchedule((int) UserSession.getInstance().getUserId(),
                            mBookid, selectedTime.scheduleid);
                }
                break;
        }
    }

    @Override
    public void onSuccess() {
        showToast("更改成功！");
        Intent data = new Intent();
        // Returns the chosen OrderTime, so MyOrderDetailActivity can copy its bookdate and
        // booktime under request code 4.
        data.putExtra("booktime", mAdapter.getSelectedTime());
        setResult(RESULT_OK, data);
        MainApplication.needRefreshMyOrder = true;
        finish();
    }

    @Override
    public void onFailed(String message) {
        showToast(message);
    }

    @Override
    public void onLoadSuccess(ArrayList<OrderDate> orderDates) {
        // A null list is ignored, leaving books and the screen unchanged.
        if (orderDates != null) {
            if (books == null) books = new ArrayList<OrderDate>();
            else
                books.clear();
            for (int i = 0; i < orderDates.size(); i++) {
                OrderDate orderDate = orderDates.get(i);
                // keep only the time slots whose status is 1
                for (int j = 0; j < orderDate.times.size(); j++) {
                    OrderTime time = orderDate.times.get(j);
                    if (time.status != 1) {
                        orderDate.times.remove(time);
                        // Removing a slot shifts the next one into index j, so j steps back to
                        // check that slot too.
                        j--;
                    }
                }
            }
            // The filtered lists themselves are stored, so the caller's OrderDate objects also
            // lose the removed slots.
            books.addAll(orderDates);
            setLeftRight(selectedDate);
        }
    }
}
