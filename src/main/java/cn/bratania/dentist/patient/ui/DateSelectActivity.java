/*
 * Shows a grid of dates for choosing an appointment day and returns the chosen date string as the
 * status_date result. An incoming status_date extra marks its day of month as selected in
 * CalendarAdapter. init builds the date list from the current week plus the next fourteen days and
 * hands it to the adapter. Tapping a cell returns that entry's formatted date and closes the
 * screen.
 */
package cn.bratania.dentist.patient.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import cn.bratania.dentist.patient.R;
import cn.bratania.dentist.patient.adapter.CalendarAdapter;
import cn.bratania.dentist.patient.bean.StatusDate;
import cn.bratania.dentist.patient.utils.DateUtils;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

/**
 * 选择预约就诊时间对话框
 */
public class DateSelectActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private GridView dateGv;
    private CalendarAdapter mAdapter;
    private StatusDate date;
    private int mDefaultDay;
    private LinkedList<StatusDate> list;

    @Override
    protected int getLayout() {
        return R.layout.dialog_date_select;
    }

    @Override
    protected void initView() {
        hideActionBar();
        String dateStr = getIntent().getStringExtra("status_date");
        if (!TextUtils.isEmpty(dateStr)) {
            // mDefaultDay stays 0 when no status_date extra is given, and it holds only a day of
            // month, not a month or year.
            mDefaultDay = DateUtils.getDayOfMonth(dateStr);
        }
        dateGv = (GridView) findViewById(R.id.date_select_gv);
        mAdapter = new CalendarAdapter(this);
        mAdapter.setSelectedDay(mDefaultDay);
        dateGv.setAdapter(mAdapter);
        dateGv.setOnItemClickListener(this);

        list = new LinkedList<StatusDate>();
        init();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("status_date", date.date);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void onLoadSuccess(List<Integer> days) {
        mAdapter.setStatuses(days);
    }

    public void onFailed(String msg) {
        showToast(msg);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.putExtra("status_date", ((StatusDate) mAdapter.getItem(position)).date);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void init() {
        Calendar cal = Calendar.getInstance();
        int week = cal.get(Calendar.DAY_OF_WEEK);
        int today = cal.get(Calendar.DAY_OF_MONTH);
        mAdapter.setToday(today);
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, and moving back week days lands on the
        // Saturday before this week's Sunday. On a Wednesday (4) when isMorning is true, size is
        // 3: Sunday to Tuesday get false entries, and the fourteen true entries start today. When
        // isMorning is false, size is 4, so today also gets false and the true run starts
        // tomorrow.
        int size = DateUtils.isMorning() ? week - 1 : week;
        cal.add(Calendar.DATE, -week);
        // Only possible on Saturday when isMorning is false: no false entries are added, and
        // moving forward 7 days returns to today, so the true run starts on Sunday.
        if (size != 7)
            for (int i = 0; i < size; i++) {
                cal.add(Calendar.DATE, 1);
                int day = cal.get(Calendar.DAY_OF_MONTH);
                int month = cal.get(Calendar.MONTH) + 1;
                String date = DateUtils.formatDate(cal.getTime(), DateUtils.dateFormat);
                list.add(new StatusDate(month, day, 0, false, date));
            }
        else cal.add(Calendar.DATE, 7);
        // The list always ends with fourteen consecutive days flagged true, after size leading
        // entries flagged false.
        for (int i = 0; i < 14; i++) {
            cal.add(Calendar.DATE, 1);
            int day = cal.get(Calendar.DAY_OF_MONTH);
            int month = cal.get(Calendar.MONTH) + 1;
            String date = DateUtils.formatDate(cal.getTime(), DateUtils.dateFormat);
            list.add(new StatusDate(month, day, 0, true, date));
        }
        mAdapter.setDates(list);
    }

}
