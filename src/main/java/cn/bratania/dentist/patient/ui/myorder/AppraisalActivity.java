/*
 * Lets the patient rate a finished appointment and send a written review. initView reads the
 * ThorBook passed as "order_info", fills the dentist, address and service labels, and wires three
 * rating bars and the submit button. A submit click builds a Comment from the bars and the text
 * and hands it to CommentPresenter with the user, dentist and booking ids; the presenter answers
 * through onSuccess or onFailed. On success the ratings and text go back to the caller in a result
 * Intent and the screen closes.
 */
package cn.bratania.dentist.patient.ui.myorder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.bratania.dentist.patient.R;
import cn.bratania.dentist.patient.UserSession;
import cn.bratania.dentist.patient.bean.Comment;
import cn.bratania.dentist.patient.bean.thor.ThorBook;
import cn.bratania.dentist.patient.presenter.CommentPresenter;
import cn.bratania.dentist.patient.ui.BaseActivity;
import cn.bratania.dentist.patient.view.SuccessCallback;

public class AppraisalActivity extends BaseActivity implements View.OnClickListener,
        RatingBar.OnRatingBarChangeListener, SuccessCallback {

    private RatingBar allRb;
    private RatingBar serviceRb;
    private RatingBar waitRb;
    private CommentPresenter mAppraisalPresenter;
    private EditText moreEdt;

    private ThorBook book;

    /**
     * Grays the first five characters. Each label passed in by init, such as "医生姓名：", is five
     * characters long, so only the label is gray and the value after it keeps the default color.
     * The string must have at least five characters.
     */
    private SpannableString dealString(String s) {
        SpannableString mSpannableStr = new SpannableString(s);
        mSpannableStr.setSpan(new ForegroundColorSpan(Color.GRAY), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return mSpannableStr;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_order_overed_toappraisal;
    }

    @Override
    protected void initView() {
        showBackBtn();
        setActionBarTitle("我的预约");
        mAppraisalPresenter = new CommentPresenter(this);
        // Must run before init, which reads the dentist, clinic and tags from this object.
        book = (ThorBook) getIntent().getSerializableExtra("order_info");
        moreEdt = (EditText) findViewById(R.id.more_info_edit);
        init();
    }

    @SuppressLint("InflateParams")
    private void init() {
        String name = "";
        if (book.dentist != null) {
            // String.valueOf turns a null realname into the text "null"; the empty default covers
            // only a missing dentist.
            name = String.valueOf(book.dentist.realname);
        }
        String address = "";
        if (book.clinic != null) {
            address = String.valueOf(book.clinic.address);
        }
        // Shows only the first tag, so bookTagDict must hold at least one entry.
        String type = String.valueOf(book.bookTagDict.get(0));
        ((TextView) findViewById(R.id.dentist_name)).setText(dealString("医生姓名：" + name));
        ((TextView) findViewById(R.id.order_address)).setText(dealString("就诊地址：" + address));
        ((TextView) findViewById(R.id.oredr_deparment)).setText(dealString("服务类型：" + type));
        waitRb = (RatingBar) findViewById(R.id.wait_appraisal_ratingbar);
        serviceRb = (RatingBar) findViewById(R.id.service_appraisal_ratingbar);
        allRb = (RatingBar) findViewById(R.id.all_appraisal_ratingbar);
        waitRb.setOnRatingBarChangeListener(this);
        serviceRb.setOnRatingBarChangeListener(this);
        allRb.setOnRatingBarChangeListener(this);
        findViewById(R.id.commit_appraisal).setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Code 3 marks the booking cancelled and then falls through into the redraw it
                // shares with code 4.
                case 3:
                    book.status = 6;
                case 4:
                    init();
                    break;
            }
        }
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

    }

    @Override
    public void onClick(View v) {
        String moreInfo = moreEdt.getText().toString().trim();
        // The trimmed text must have ten or more characters. For example, "  good  " trims to four
        // characters, so only the toast is shown and nothing is sent.
        if (!TextUtils.isEmpty(moreInfo) && moreInfo.length() >= 10) {
            Comment appraisal = new Comment();
            appraisal.overall = allRb.getRating();
            appraisal.manner = serviceRb.getRating();
            appraisal.waitTime = waitRb.getRating();
            // The user, dentist and booking ids are narrowed to int for the presenter; a value
            // above Integer.MAX_VALUE would wrap.
            int userId = (int) UserSession.getInstance().getUserId();
            int dentistUid = (int) book.dentistUid.longValue();
            int bookId = (int) book.bookId.longValue();
            appraisal.content = moreInfo;
            mAppraisalPresenter.submitComment(userId, dentistUid, bookId, appraisal);
        } else {
            showToast("请至少输入10个字符以上的评价");
        }
    }

    @Override
    public void onSuccess() {
        showToast("评价成功！");
        // Rebuilds the Comment from the widgets as they are now, rather than reusing the one sent
        // from onClick.
        Comment appraisal = new Comment();
        appraisal.overall = allRb.getRating();
        appraisal.content = moreEdt.getText().toString().trim();
        appraisal.manner = serviceRb.getRating();
        appraisal.waitTime = waitRb.getRating();
        Intent data = new Intent();
        data.putExtra("appraisal", appraisal);
        // MyOrderDetailActivity starts this screen with request code 5. It checks only for
        // RESULT_OK and then marks the booking appraised.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onFailed(String message) {
        showToast(message);
    }
}
