/*
 * Shows one booking passed as "order_info" and leads to the follow-up screens its status allows.
 * init picks a status panel by book.status, then fills the dentist, clinic and date fields. The
 * cancel, change and appraisal screens are started for a result; onActivityResult edits the local
 * ThorBook and reruns init. Rebooking and changing first load data through DentistPresenter or
 * OrderDatePresenter behind a loading indicator, and their callbacks hide it and move on.
 */
package cn.bratania.dentist.patient.ui.myorder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bratania.dentist.patient.R;
import cn.bratania.dentist.patient.UserSession;
import cn.bratania.dentist.patient.bean.Dentist;
import cn.bratania.dentist.patient.bean.OrderDate;
import cn.bratania.dentist.patient.bean.OrderTime;
import cn.bratania.dentist.patient.bean.thor.ThorBook;
import cn.bratania.dentist.patient.bean.thor.ThorDentist;
import cn.bratania.dentist.patient.presenter.DentistPresenter;
import cn.bratania.dentist.patient.presenter.OrderDatePresenter;
import cn.bratania.dentist.patient.ui.BaseActivity;
import cn.bratania.dentist.patient.utils.DateUtils;
import cn.bratania.dentist.patient.view.DentistCallback;
import cn.bratania.dentist.patient.view.OrderDateCallback;

import java.util.ArrayList;
import java.util.Calendar;

public class MyOrderDetailActivity extends BaseActivity implements View.OnClickListener,
        DentistCallback, OrderDateCallback {

    private TextView statusTv;
    private LayoutInflater mInflater;
    private RelativeLayout contentView;
    private ThorBook book;
    private OrderDatePresenter mPresenter;
    private DentistPresenter mDentistDetailPresenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_myorder_detail;
    }

    @Override
    protected void initView() {
        showBackBtn();
        setActionBarTitle("我的预约");
        mPresenter = new OrderDatePresenter(this);
        mDentistDetailPresenter = new DentistPresenter(this);
        book = (ThorBook) getIntent().getSerializableExtra("order_info");
        statusTv = (TextView) findViewById(R.id.status_tv);
        contentView = (RelativeLayout) findViewById(R.id.myorder_detail_content);
        init();
    }

    @SuppressLint("InflateParams")
    private void init() {
        mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout;
        String status = "";
        // Emptied first, so each rerun from onActivityResult replaces the panel instead of
        // stacking another.
        contentView.removeAllViews();
        // Statuses 0 to 2 share the booked panel. Statuses 4 and 6 share the cancel layout but get
        // different titles. Any other value adds no panel and leaves the title empty.
        switch (book.status) {
            case 0:
            case 1:
            case 2:
                status = "预约成功-等您到店";
                layout = mInflater.inflate(R.layout.layout_myorder_ordersuccess, null);
                contentView.addView(layout);
                initOrderSuccess();
                break;
            case 3:
                status = "就诊完成-请您评价";
                layout = mInflater.inflate(R.layout.layout_myorder_noappraisal, null);
                contentView.addView(layout);
                initOrderNoAppraisal();
                break;
            case 4: {
                status = "未到店就诊";
                layout = mInflater.inflate(R.layout.layout_myorder_cancel, null);
                contentView.addView(layout);
                initCancel();
                break;
            }
            case 5:
                status = "就诊完成-评价完成";
                layout = mInflater.inflate(R.layout.layout_myorder_overed, null);
                contentView.addView(layout);
                initOvered();
                break;
            case 6:
                status = "预约已取消";
                layout = mInflater.inflate(R.layout.layout_myorder_cancel, null);
                contentView.addView(layout);
                initCancel();
                break;
        }
        statusTv.setText(status);
        // book.dentist and book.clinic must be set here. String.valueOf shows a null field as
        // "null".
        ThorDentist dentist = book.dentist;
        ((TextView) findViewById(R.id.dentist_name)).setText(String.valueOf(dentist.realname));
        ((TextView) findViewById(R.id.dentist_zhicheng)).setText(String.valueOf(dentist.titleDict));
        UserSession.displayHeadImage((ImageView) findViewById(R.id.dentist_head_img), dentist.photo);
        ((TextView) findViewById(R.id.clinic_address)).setText(String.valueOf(book.clinic.address));
        ((TextView) findViewById(R.id.clinic_name)).setText(String.valueOf(book.clinic.name));
        ((TextView) findViewById(R.id.date_text)).setText(DateUtils.formatDateAndTime(book.bookDate,
                book.bookTime));
        // The phone number view is hidden for every status.
        findViewById(R.id.phone_number).setVisibility(View.GONE);
    }

    /**
     * Wires reorder from the cancel layout, which statuses 4 and 6 both use.
     */
    private void initCancel() {
        findViewById(R.id.reorder).setOnClickListener(this);
    }

    /**
     * Wires reorder from the layout used once a visit is finished and appraised.
     */
    private void initOvered() {
        findViewById(R.id.reorder).setOnClickListener(this);

    }

    /**
     * Only status 3 has the appraisal button; AppraisalActivity returns under request code 5.
     */
    private void initOrderNoAppraisal() {
        findViewById(R.id.to_appraisal).setOnClickListener(this);
    }

    /**
     * Statuses 0 to 2 get both buttons; onClick checks the 12-hour limit before opening either
     * screen.
     */
    private void initOrderSuccess() {
        findViewById(R.id.cancel_order).setOnClickListener(this);
        findViewById(R.id.change_order_time).setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Results only change the local copy: 3 marks it cancelled, 5 marks it appraised, and
            // 4 takes the new date and time from the chosen OrderTime and redraws.
            switch (requestCode) {
                case 3:// 取消
                    book.status = 6;
                    init();
                    break;
                case 4:// 改约
                    // data must carry "booktime", which MyOrderChangeDialog sets in its onSuccess.
                    OrderTime time = (OrderTime) data.getSerializableExtra("booktime");
                    book.bookDate = time.bookdate;
                    book.bookTime = time.booktime;
                    init();
                    break;
                case 5:// 评价完成
                    book.status = 5;
                    init();
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.to_appraisal) {
            Intent mIntent = new Intent(MyOrderDetailActivity.this, AppraisalActivity.class);
            mIntent.putExtra("order_info", book);
            startActivityForResult(mIntent, 5);
        } else if (id == R.id.reorder) {
            showLoading("正在加载医生信息");
            long uid = book.dentist.uid;
            // uid is narrowed to int for the presenter; onDentistSuccess then opens the dentist
            // page.
            mDentistDetailPresenter.loadDentist((int) uid);
        } else if (id == R.id.cancel_order || id == R.id.change_order_time) {
            // Within 12 hours of the visit only the notice opens: 1 for cancel, 2 for change.
            if (!canChange(book.bookDate, book.bookTime)) {
                Intent mIntent = new Intent(MyOrderDetailActivity.this, MyOrderNoDialog.class);
                mIntent.putExtra("order_cancel_change", id == R.id.cancel_order ? 1 : 2);
                mIntent.putExtra("phone", book.clinic.telephone);
                startActivity(mIntent);
            } else if (id == R.id.cancel_order) {
                Intent mIntent = new Intent(MyOrderDetailActivity.this, MyOrderCancelDialog.class);
                mIntent.putExtra("myorder_bookid", book.bookId.intValue());
                startActivityForResult(mIntent, 3);
            } else {
                // The change dialog opens from onLoadSuccess once the open dates are in.
                showLoading("正在加载可预约时间");
                mPresenter.loadOrderDates(book.dentist.uid.intValue());
            }
        }
    }

    /**
     * Formats now plus 12 hours into date and time strings using DateUtils' formats, then compares
     * them with the booking's strings as text. An earlier limit date returns true outright, and an
     * equal date needs the limit time to sort before the booking time. Example: a limit on the
     * booking day at a time before the booking time gives true, and the exact same time gives
     * false.
     */
    public boolean canChange(String date, String time) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.HOUR_OF_DAY, 12);
        String limitDate = DateUtils.formatDate(c.getTime(), DateUtils.dateFormat);
        String limitTime = DateUtils.formatDate(c.getTime(), DateUtils.timeFormat);
        return (limitDate.compareTo(date) == 0 && limitTime.compareTo(time) < 0)
                || limitDate.compareTo(date) < 0;
    }

    @Override
    public void onLoadSuccess(ArrayList<OrderDate> orderDates) {
        hideLoading();
        // An empty list only shows a notice; orderDates must not be null here.
        if (orderDates.size() <= 0)
            showTipDialog("对不起，该医生两周可预约时间都被选满！", "确定");
        else {
            // The list is passed on, so MyOrderChangeDialog can show it without loading again.
            Intent mIntent = new Intent(MyOrderDetailActivity.this, MyOrderChangeDialog.class);
            mIntent.putExtra("myorder_bookid", book.bookId.intValue());
            mIntent.putExtra("dentist_id", book.dentist.uid.intValue());
            mIntent.putExtra("dentist_can_order_date", orderDates);
            startActivityForResult(mIntent, 4);
        }
    }

    @Override
    public void onDentistSuccess(Dentist dentist) {
        hideLoading();
        // Opens the dentist page starting at DateUtils.getAppointmentDate.
        UserSession.openDentistDetailActivity(this, dentist, DateUtils.getAppointmentDate());
    }

    @Override
    public void onFailed(String message) {
        // Both load paths report failures here, so the loading indicator is cleared for either
        // one.
        showToast(message);
        hideLoading();
    }
}
