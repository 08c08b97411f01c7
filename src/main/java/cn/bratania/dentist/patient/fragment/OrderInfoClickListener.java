/*
 * Click handler for the appointment summary card in MyAccountFragment. It opens the order detail
 * screen for the book captured when the handler was created, using the fragment's current
 * activity.
 */
package cn.bratania.dentist.patient.fragment;

import android.view.View;

import cn.bratania.dentist.patient.UserSession;
import cn.bratania.dentist.patient.bean.thor.ThorBook;

final class OrderInfoClickListener implements View.OnClickListener {
    private MyAccountFragment fragment;
    private ThorBook book;

    OrderInfoClickListener(MyAccountFragment fragment, ThorBook book) {
        this.fragment = fragment;
        this.book = book;
    }

    @Override
    public final void onClick(View v) {
        UserSession.openMyOrderDetailActivity(fragment.getActivity(), book);
    }
}
