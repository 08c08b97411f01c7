package cn.bratania.dentist.patient.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.bratania.dentist.patient.bean.MyOrder;
import cn.bratania.dentist.patient.ui.myorder.AppraisalActivity;

/**
 * Opens the appraisal screen for the given order.
 */
final class CommentAppraiseListener implements View.OnClickListener {
    private DentistCommentFragment fragment;
    private MyOrder order;

    CommentAppraiseListener(DentistCommentFragment fragment, MyOrder order) {
        this.fragment = fragment;
        this.order = order;
    }
    @Override
    public final void onClick(View v) {
        Activity activity = fragment.getActivity();
        MyOrder order_info = order;
        Intent intent = new Intent(activity, AppraisalActivity.class);
        intent.putExtra("order_info", order_info);
        // Started from the activity, so the result for request code 5 arrives in the activity's
        // onActivityResult, not the fragment's.
        activity.startActivityForResult(intent, 5);
    }
}
