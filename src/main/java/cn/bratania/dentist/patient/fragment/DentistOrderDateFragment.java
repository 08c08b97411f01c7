/*
 * Booking-dates tab of a dentist's page. initView reads the dentist argument and asks
 * OrderTimePresenter for its bookable dates. onOrderDatesLoaded or onEmpty then switches between
 * the date list and the "no times" view. The adapter is given the same Dentist object and reads
 * the dates from dentist.books.
 */
package cn.bratania.dentist.patient.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import cn.bratania.dentist.patient.R;
import cn.bratania.dentist.patient.adapter.OrderDateAdapter;
import cn.bratania.dentist.patient.bean.Dentist;
import cn.bratania.dentist.patient.bean.OrderDate;
import cn.bratania.dentist.patient.presenter.OrderTimePresenter;
import cn.bratania.dentist.patient.view.OrderDateListener;

import java.util.ArrayList;

public final class DentistOrderDateFragment extends BaseFragment implements OrderDateListener {
    private Dentist dentist;
    private ListView listView;
    private OrderDateAdapter adapter;
    private OrderTimePresenter presenter;

    public static Fragment newInstance() {
        return new DentistOrderDateFragment();
    }

    @Override
    public final void onOrderDatesLoaded(ArrayList<OrderDate> dates) {
        // An empty result keeps whatever dates the dentist already carried from the argument, so
        // dentist.books is replaced only by non-empty data.
        if (dates.size() > 0) {
            dentist.books = dates;
        }
        adapter.setDentist(dentist);
        adapter.notifyDataSetChanged();
        // Visibility depends on dentist.books, not on the new list, so an empty response still
        // shows the list if earlier dates exist.
        if (dentist.books == null || dentist.books.size() <= 0) {
            rootView.findViewById(R.id.no_order_time).setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            return;
        }
        listView.setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.no_order_time).setVisibility(View.GONE);
    }

    @Override
    public final void onEmpty() {
        rootView.findViewById(R.id.no_order_time).setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_dentist_detail_order_date;
    }

    @Override
    protected final void initView(View view) {
        dentist = (Dentist) getArguments().getSerializable("denist");
        listView = (ListView) view.findViewById(R.id.dentist_order_date);
        adapter = new OrderDateAdapter(getActivity());
        listView.setAdapter(adapter);
        this.presenter = new OrderTimePresenter(this);
        // A non-positive id closes the host activity instead of loading dates.
        if (dentist.id > 0) {
            presenter.loadOrderTimes((long) dentist.id);
        } else {
            getActivity().finish();
        }
    }
}
