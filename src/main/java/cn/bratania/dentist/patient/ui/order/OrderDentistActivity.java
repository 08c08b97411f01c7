/*
 * Collects a patient's booking details for one dentist and submits them through OrderPresenter,
 * whose answers come back through the callback methods at the end. initView reads the Dentist and
 * the chosen date and time indexes from the Intent and fills the summary and patient fields. It
 * also wires the date picker, whose arrows and "next bookable" button all go through setLeftRight.
 * The order button books at once for a logged-in session; otherwise it needs an SMS code, logs in
 * first and books from onLoginSuccess. A successful booking closes this screen and opens
 * OrderSuccessActivity with the dentist and the shown date text.
 */
package cn.bratania.dentist.patient.ui.order;

import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import cn.bratania.dentist.patient.MainApplication;
import cn.bratania.dentist.patient.R;
import cn.bratania.dentist.patient.UserSession;
import cn.bratania.dentist.patient.adapter.OrderTimeAdapter;
import cn.bratania.dentist.patient.bean.Dentist;
import cn.bratania.dentist.patient.bean.OrderDate;
import cn.bratania.dentist.patient.bean.OrderTime;
import cn.bratania.dentist.patient.bean.thor.ThorBook;
import cn.bratania.dentist.patient.bean.thor.ThorRelation;
import cn.bratania.dentist.patient.bean.thor.ThorUser;
import cn.bratania.dentist.patient.captcha.CaptchaCountdown;
import cn.bratania.dentist.patient.network.base.Constant;
import cn.bratania.dentist.patient.presenter.OrderPresenter;
import cn.bratania.dentist.patient.ui.BaseActivity;
import cn.bratania.dentist.patient.utils.DateUtils;
import cn.bratania.dentist.patient.view.TagCallback;
import cn.bratania.dentist.patient.view.ThorUserCallback;

import java.util.ArrayList;

public class OrderDentistActivity extends BaseActivity implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener, TagCallback,
        ThorUserCallback {
    private View left;

    private TextView nextBtn;
    private View right;
    private View noDateLy;
    private Dentist mDenist;
    private EditText mMoreEdt;
    private TextView mPhoneEdt;
    private TextView mNameEdt;
    private TextView mCheckCodeEdt;

    private CheckBox orderForChild;
    private CheckBox orderForOld;
    private TextView checkcodeBtn;

    /**
     * Lower bound for the picker, taken from DateUtils.getAppointmentDate: the left arrow is
     * hidden once the shown date is at or before it.
     */
    private String toDay;

    /**
     * Index into mDenist.books of the date whose times the grid shows; commit uses it to rebuild
     * the shown date text.
     */
    int mCurDatePostion;

    private TextView orderDateTv;

    /**
     * Shared countdown instance; it keeps a reference to checkcodeBtn until onDestroy hands it
     * null.
     */
    private CaptchaCountdown helper;

    /**
     * Indexes from the Intent, replaced when a time is committed in the picker; the first picks a
     * date in mDenist.books, the second a time within that date.
     */
    private int mSelectDatePostion;
    private int mSelectTimePostion;

    private OrderPresenter mOrderPresenter;

    /**
     * Date shown in the picker; the arrows move it one day at a time.
     */
    private String mCurDate;

    private GridView dateGv;

    private OrderTimeAdapter mAdapter;

    private TextView dateTitle;
    private View dateView;
    private View dateChangeLy;

    /**
     * Date the picker reopens on, changed only when a time is committed.
     */
    private String mSelectDateString;
    private OrderTime mSelectTime;
    private ArrayList<OrderDate> books;
    private View dateSelectLy;

    /**
     * Reopens the picker on the last committed date, so arrow moves made before a cancel are
     * dropped.
     */
    private void changeDate() {
        dateView.setVisibility(View.GONE);
        dateChangeLy.setVisibility(View.VISIBLE);
        setLeftRight(mSelectDateString);
    }

    /**
     * Wraps the text without adding any spans.
     */
    private SpannableString dealString(String value) {
        return new SpannableString(value);
    }

    private void initDateLy() {
        dateSelectLy = findViewById(R.id.all_date_ly);
        dateTitle = (TextView) findViewById(R.id.date_tv);
        dateView = findViewById(R.id.date_view_ly);
        dateChangeLy = findViewById(R.id.date_change_ly);
        dateGv = (GridView) findViewById(R.id.date_gradeview);
        mAdapter = new OrderTimeAdapter(this);
        dateGv.setAdapter(mAdapter);
        noDateLy = findViewById(R.id.no_date_ly);
        left = findViewById(R.id.dentist_detail_left);
        left.setOnClickListener(this);
        right = findViewById(R.id.dentist_detail_right);
        right.setOnClickListener(this);
        nextBtn = (TextView) findViewById(R.id.next_can_order);
        findViewById(R.id.commit).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    /**
     * Needs mSelectDatePostion and mSelectTimePostion already set; initView reads them from the
     * Intent before calling this.
     */
    private void initDenistInfo() {
        TextView dentistName = (TextView) findViewById(R.id.dentist_name);
        dentistName.setText(dealString("医生姓名：" + mDenist.realname));
        TextView adv = (TextView) findViewById(R.id.order_address);
        adv.setText(dealString("就诊地址：" + mDenist.clinic.address));
        TextView advOrder = (TextView) findViewById(R.id.oredr_deparment);
        advOrder.setText(dealString("服务类型：" + MainApplication.departmentName));
        orderDateTv = (TextView) findViewById(R.id.confirm_date);
        String orderDate = DateUtils.formatDateAndTime(
                mDenist.books.get(mSelectDatePostion).date,
                mDenist.books.get(mSelectDatePostion).times
                        .get(mSelectTimePostion).booktime);
        orderDateTv.setText(orderDate);
    }

    /**
     * A logged-in session fills name and phone from the stored user, stops them taking focus on
     * touch, and hides the SMS code button and row. Otherwise both fields are editable and the
     * code row is shown. This reads mNameEdt and mPhoneEdt, so it must run after they are found.
     */
    private void initPatientInfo() {
        if (UserSession.getInstance().isLoggedIn()) {
            mNameEdt.setText(UserSession.getInstance().getUser().realname);
            mNameEdt.setFocusableInTouchMode(false);
            mPhoneEdt.setText(UserSession.getInstance().getUser().telephone);
            mPhoneEdt.setFocusableInTouchMode(false);
            findViewById(R.id.checkcode_btn).setVisibility(View.GONE);
            findViewById(R.id.checkcode_ly).setVisibility(View.GONE);
        } else {
            mNameEdt.setFocusableInTouchMode(true);
            mPhoneEdt.setFocusableInTouchMode(true);
            findViewById(R.id.checkcode_btn).setVisibility(View.VISIBLE);
            findViewById(R.id.checkcode_ly).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows value in the picker and snaps to the first bookable date not before it. Dates are
     * compared as strings, so they must share one fixed-width format that sorts in date order.
     * Example with dates A < B < C: a value between A and B gives postion 1 and diff < 0, so the
     * "next bookable" button points at B. A value after C keeps postion at 2 with diff > 0.
     */
    final void setLeftRight(String value) {
        mCurDate = value;
        // A null list returns with the picker unchanged, although mCurDate has already moved to
        // value.
        final ArrayList<OrderDate> books = mDenist.books;
        if (books == null) {
            return;
        }
        int diff = -1;
        // Used when no date is at or after value: the last index, with diff left from the final
        // comparison, which is then positive.
        int postion = books.size() - 1;
        // find the first bookable date that is not before the shown one
        for (int j = 0; j < books.size(); j++) {
            OrderDate orderDate = books.get(j);
            diff = value.compareTo(orderDate.date);
            if (diff > 0) {
                continue;
            }
            postion = j;
            break;
        }
        // On an empty list the loop never runs and postion stays -1, so this check must come
        // before any books.get(postion).
        if (books.size() == 0) {
            dateSelectLy.setVisibility(View.GONE);
            findViewById(R.id.no_order_time).setVisibility(View.VISIBLE);
            return;
        }

        dateTitle.setText(DateUtils.toShortChineseDate(value));
        // The click listener below can only capture a final local, and postion is reassigned in
        // the loop.
        final int nextP = postion;
        // diff 0 means value is itself a bookable date, so its times fill the grid; any other diff
        // shows the no-date layout instead.
        if (diff == 0) {
            OrderDate currentDate = books.get(postion);
            noDateLy.setVisibility(View.GONE);
            dateGv.setVisibility(View.VISIBLE);
            mAdapter.setOrderTimes(currentDate.times);
            mCurDatePostion = postion;
        } else {
            final OrderDate currentDate = books.get(postion);
            noDateLy.setVisibility(View.VISIBLE);
            dateGv.setVisibility(View.GONE);
            nextBtn.setText("可预约日："
                    + DateUtils.toShortChineseDate(mDenist.books.get(postion).date));
            // The button jumps the picker to the found date and records its index.
            nextBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCurDatePostion = nextP;
                    setLeftRight(currentDate.date);
                }
            });
        }

        // Hides the right arrow when no later bookable date exists. With dates A < B < C, a value
        // of C gives postion 2 and diff 0, so it is hidden; a value between B and C gives postion
        // 2 and diff < 0, so it stays shown.
        if (postion >= books.size() - 1 && diff >= 0) {
            right.setVisibility(View.GONE);
        } else {
            right.setVisibility(View.VISIBLE);
        }

        // The left arrow hides when toDay is at or after the shown date, so the arrows never step
        // back past it.
        if (toDay.compareTo(value) >= 0) {
            left.setVisibility(View.GONE);
        } else {
            left.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the booking from the form, the dentist and mSelectTime, then sends it; the presenter
     * answers through onAddBookSucess or onFailed. userId is either the session id or the id
     * returned by login.
     */
    public void commitBook(Long userId, String name, String phone) {
        String order_info = mMoreEdt.getText().toString().trim();
        // Patient flag: 0 when neither box is checked, 1 for orderForChild, 2 for orderForOld;
        // orderForChild is tested first.
        int tag = 0;
        if (orderForChild.isChecked()) {
            tag = 1;
        } else if (orderForOld.isChecked()) {
            tag = 2;
        }

        ThorBook book = new ThorBook();
        book.clinicId = (long) mDenist.clinic.clinicid;
        long dentistId = mDenist.id;
        book.dentistUid = dentistId;
        book.patientId = userId;
        book.patientTel = phone;
        book.patientName = name;
        book.patientFlag = tag;
        ArrayList<Integer> bookTags = new ArrayList<Integer>();
        // The department from MainApplication is the only tag.
        bookTags.add(Integer.valueOf(MainApplication.departmentId));
        book.bookTags = bookTags;
        // Date, time and offset all come from one OrderTime, the last slot committed or the one
        // from the Intent.
        book.bookDate = mSelectTime.bookdate;
        book.bookTime = mSelectTime.booktime;
        book.patientMsg = order_info;
        ThorRelation relation = new ThorRelation();
        relation.nickname = name;
        relation.patientId = userId;
        relation.dentistId = dentistId;
        book.relation = relation;
        book.offset = mSelectTime.offset;
        mOrderPresenter.addBook(book);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_denist;
    }

    @Override
    protected void initView() {
        showBackBtn();
        setActionBarTitle("填写预约信息");
        toDay = DateUtils.getAppointmentDate();
        mOrderPresenter = new OrderPresenter(this);
        Intent intent = getIntent();
        // The Intent must carry the Dentist; the index defaults of 0 point at the first date and
        // its first time.
        mDenist = (Dentist) intent.getSerializableExtra("denist");
        mSelectDatePostion = getIntent().getIntExtra("denist_date_id", 0);
        mSelectTimePostion = getIntent().getIntExtra("denist_time_id", 0);
        OrderDate date = mDenist.books.get(mSelectDatePostion);
        mSelectTime = date.times.get(mSelectTimePostion);
        mSelectDateString = date.date;
        findViewById(R.id.confirm_alert_date).setOnClickListener(this);
        initDenistInfo();
        mPhoneEdt = (EditText) findViewById(R.id.phone_edt);
        mNameEdt = (EditText) findViewById(R.id.name_edt);
        mCheckCodeEdt = (EditText) findViewById(R.id.checkcode_edt);

        checkcodeBtn = (TextView) findViewById(R.id.checkcode_btn);
        checkcodeBtn.setOnClickListener(this);

        orderForChild = (CheckBox) findViewById(R.id.order_for_children);
        orderForOld = (CheckBox) findViewById(R.id.order_for_old);

        orderForChild.setOnCheckedChangeListener(this);
        orderForOld.setOnCheckedChangeListener(this);

        mMoreEdt = (EditText) findViewById(R.id.order_info_edt);
        findViewById(R.id.order_btn).setOnClickListener(this);
        // Same list setLeftRight reads through mDenist.books; commit indexes it with
        // mCurDatePostion.
        books = mDenist.books;
        initDateLy();
        initPatientInfo();
        helper = CaptchaCountdown.getInstance();
        helper.setButton(checkcodeBtn);
    }

    @Override
    public void onAddBookSucess() {
        // finish() does not end this method, so the success screen is still started and gets the
        // date text exactly as it is shown here.
        finish();
        String dateInfo = orderDateTv.getText().toString();
        Intent intent = new Intent(this, OrderSuccessActivity.class);
        intent.putExtra("denist", mDenist);
        intent.putExtra("denist_select_date", dateInfo);
        startActivity(intent);
    }

    public void onCheckCodeSuccess() {
        hideLoading();
        showTipDialog("验证码已发送", "确定");
        helper.startCountdown();
    }

    /**
     * Keeps the two boxes exclusive and sets the note hint to match. Checking one box unchecks the
     * other, which runs this method again with isChecked false; the hint is set after that call,
     * so whatever hint the nested call set is replaced.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            switch (buttonView.getId()) {
                case R.id.order_for_children:
                    // Unchecking the child box while orderForOld is checked returns early and
                    // keeps the current hint.
                    if (orderForOld.isChecked()) {
                        return;
                    }
                    break;
                case R.id.order_for_old:
                    if (orderForOld.isChecked()) {
                        return;
                    }
                    break;
                default:
                    break;
            }
            // Reached when the unchecked box leaves no group active: the hint goes back to the
            // normal text.
            mMoreEdt.setHint(R.string.order_for_normal);
        } else {
            switch (buttonView.getId()) {
                case R.id.order_for_children:
                    orderForOld.setChecked(false);
                    mMoreEdt.setHint(R.string.order_for_children);
                    break;
                case R.id.order_for_old:
                    orderForChild.setChecked(false);
                    mMoreEdt.setHint(R.string.order_for_old);
                    break;

                default:
                    break;
            }

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.checkcode_btn:
                // Only the phone format is checked before an SMS code is requested; the code
                // itself is checked later by login.
                String phone = mPhoneEdt.getText().toString();
                if (!UserSession.isMobileNumber(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                mOrderPresenter.fetchCaptcha(phone, Constant.CAPTCHA_TYPE_SMS);
                break;
            case R.id.confirm_alert_date:
                changeDate();
                break;
            case R.id.dentist_detail_left:
                setLeftRight(DateUtils.getPreviousDay(mCurDate));
                break;
            case R.id.dentist_detail_right:
                setLeftRight(DateUtils.getNextDay(mCurDate));
                break;
            // A committed time replaces the selection and the shown date; with no time picked, the
            // picker just closes.
            case R.id.commit:
                OrderTime time = mAdapter.getSelectedTime();
                if (time != null) {
                    mSelectTime = time;
                    mSelectDatePostion = mCurDatePostion;
                    mSelectDateString = mCurDate;
                    String orderDate = DateUtils.formatDateAndTime(
                            books.get(mCurDatePostion).date, time.booktime);
                    orderDateTv.setText(orderDate);
                }
                // fall through: close the date picker as on cancel
            case R.id.cancel:
                dateView.setVisibility(View.VISIBLE);
                dateChangeLy.setVisibility(View.GONE);
                break;
            case R.id.order_btn:
                String name = mNameEdt.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showToast("姓名不能为空");
                    return;
                }
                // phone is the variable declared in the checkcode case, because a switch block is
                // one scope; it is assigned here and not declared again.
                phone = mPhoneEdt.getText().toString();

                if (!UserSession.isMobileNumber(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }

                // A logged-in session books at once with its own id; otherwise the code is
                // required and login runs first.
                if (UserSession.getInstance().isLoggedIn()) {
                    commitBook(UserSession.getInstance().getUserId(), name, phone);
                } else {
                    String checkCode = mCheckCodeEdt.getText().toString().trim();
                    if (TextUtils.isEmpty(checkCode)) {
                        showToast("验证码不能为空");
                        return;
                    }
                    showLoading("正在提交预约...");
                    // Booking continues in onLoginSuccess, which reads name and phone from the
                    // fields again.
                    mOrderPresenter.login(phone, checkCode, Constant.LOGIN_ROLE_USER);
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this screen's button from the shared countdown instance.
        helper.setButton(null);
    }

    @Override
    public void onFailed(String message) {
        // Hides the loading that the login path showed before reporting the message.
        hideLoading();
        showToast(message);
    }

    @Override
    public void onGetCaptchaSuccess(String message) {
        // Shows the server's message, then onCheckCodeSuccess starts the countdown.
        showToast(message);
        onCheckCodeSuccess();
    }

    @Override
    public void onHideLoading() {
        hideLoading();
    }

    @Override
    public void onLoginSuccess(ThorUser user) {
        // Name and phone are read again here, so the values booked are those in the fields when
        // login returns.
        String name = mNameEdt.getText().toString().trim();
        String phone = mPhoneEdt.getText().toString();
        commitBook(user.userid, name, phone);
    }

    @Override
    public void onShowLoading(String msg) {
        showLoading(msg);
    }
}
