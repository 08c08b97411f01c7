/*
 * Shows the signed-in user's bookings as an animated list, asking BookQueryPresenter for them and
 * getting the answer back through onLoadBookSuccess or onFailed. initView must run first. It
 * builds the presenter and adapter, shows the loading view and requests the books only when the
 * session is logged in. Both result handlers hide the loading view and turn the empty view on or
 * off from the row count. onResume requests the list again whenever the shared
 * MainApplication.needRefreshMyOrder flag is found set, and tapping a row opens that booking's
 * detail screen.
 */
package cn.bratania.dentist.patient.ui.myorder;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.bratania.dentist.patient.MainApplication;
import cn.bratania.dentist.patient.R;
import cn.bratania.dentist.patient.UserSession;
import cn.bratania.dentist.patient.adapter.OrderAdapter;
import cn.bratania.dentist.patient.bean.thor.ThorBook;
import cn.bratania.dentist.patient.presenter.BookQueryPresenter;
import cn.bratania.dentist.patient.ui.BaseActivity;
import cn.bratania.dentist.patient.view.ThorBookCallback;

import com.haarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyOrdersActivity extends BaseActivity implements
        AdapterView.OnItemClickListener, ThorBookCallback {

    private OrderAdapter mAdapter;
    private BookQueryPresenter mPresenter;
    private View noOrderView;
    private View loadingView;
    private ListView mListView;

    @Override
    protected int getLayout() {
        return R.layout.fragment_myorders;
    }

    @Override
    protected void initView() {
        showBackBtn();
        setActionBarTitle(R.string.title_myorders);
        mPresenter = new BookQueryPresenter(this);
        mListView = (ListView) findViewById(R.id.myorders_list);
        mAdapter = new OrderAdapter(this);
        mListView.setOnItemClickListener(this);

        // The list holds this animation wrapper, not mAdapter itself, while row data still goes in
        // through mAdapter.setBooks.
        SwingBottomInAnimationAdapter swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(
                mAdapter);

        swingBottomInAnimationAdapter.setAbsListView(mListView);
        mListView.setAdapter(swingBottomInAnimationAdapter);
        noOrderView = findViewById(R.id.no_order_ly);
        noOrderView.setVisibility(View.GONE);
        loadingView = findViewById(R.id.loading);
        loadingView.setVisibility(View.VISIBLE);
        if (UserSession.getInstance().isLoggedIn()) {
            mPresenter.loadBooks(UserSession.getInstance().getUserId());
        }
    }

    @Override
    public void onFailed(String message) {
        showToast(message);
        loadingView.setVisibility(View.GONE);
        // Rows from an earlier successful load stay on screen after a failure; the empty view
        // appears only when the adapter holds nothing.
        if (mAdapter.getCount() == 0) {
            noOrderView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // The row is taken from mAdapter at the tapped position and cast to ThorBook before the
        // detail screen opens.
        UserSession.openMyOrderDetailActivity(this,
                (ThorBook) mAdapter.getItem(pos));
    }

    @Override
    public void onLoadBookSuccess(List<ThorBook> books) {
        loadingView.setVisibility(View.GONE);
        // A null or empty list clears the rows and shows the empty view.
        if (books != null && books.size() > 0) {
            noOrderView.setVisibility(View.GONE);
            mAdapter.setBooks(books);
        } else {
            mAdapter.setBooks(new ArrayList<ThorBook>());
            noOrderView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (MainApplication.needRefreshMyOrder) {
            // The flag is cleared before the request, so each time it is set leads to one reload
            // whatever that request returns.
            MainApplication.needRefreshMyOrder = false;
            mPresenter.loadBooks(UserSession.getInstance().getUserId());
        }
    }

}
