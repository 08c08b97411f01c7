/*
 * Click handler for the appraise button in DentistCommentFragment. It turns the order bean into
 * the ThorBook shape that AppraisalActivity reads from its "order_info" extra, then starts that
 * screen for a result.
 */
package cn.bratania.dentist.patient.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.bratania.dentist.patient.bean.MyOrder;
import cn.bratania.dentist.patient.bean.thor.ThorBook;
import cn.bratania.dentist.patient.bean.thor.ThorClinic;
import cn.bratania.dentist.patient.bean.thor.ThorDentist;
import cn.bratania.dentist.patient.ui.myorder.AppraisalActivity;

import java.util.ArrayList;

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
        // AppraisalActivity reads a ThorBook: ids, dentist name, clinic address and the service.
        ThorBook order_info = new ThorBook();
        // Only the book id, dentist uid, dentist name, clinic address and one tag are filled in;
        // every other ThorBook field stays null.
        order_info.bookId = (long) order.bookid;
        order_info.dentistUid = (long) order.denist.id;
        order_info.dentist = new ThorDentist();
        order_info.dentist.realname = order.denist.realname;
        order_info.clinic = new ThorClinic();
        order_info.clinic.address = order.clinic.address;
        order_info.bookTagDict = new ArrayList<>();
        // The booked service's name becomes the only entry in the tag text list.
        order_info.bookTagDict.add(order.bookService.name);
        Intent intent = new Intent(activity, AppraisalActivity.class);
        intent.putExtra("order_info", order_info);
        // Started from the activity rather than the fragment, so the result reaches the activity's
        // onActivityResult with request code 5.
        activity.startActivityForResult(intent, 5);
    }
}
