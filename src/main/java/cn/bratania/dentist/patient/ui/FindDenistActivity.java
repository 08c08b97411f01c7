/*
 * Runs a dentist search from criteria in the intent and shows the results in a pull-to-refresh
 * list with load-more paging. initView reads the date, coordinates and area ids, then asks
 * DentistSearchPresenter for the first page with cursor 0 while a loading view shows. The
 * presenter answers through onUpdateSuccess, which replaces the list, onLoadSuccess, which appends
 * to it, or onFailed. Both success callbacks update lastId and whether load-more is offered.
 * Tapping a row opens that dentist's detail screen with the chosen date.
 */
package cn.bratania.dentist.patient.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.bratania.dentist.patient.MainApplication;
import cn.bratania.dentist.patient.R;
import cn.bratania.dentist.patient.UserSession;
import cn.bratania.dentist.patient.adapter.DentistAdapter;
import cn.bratania.dentist.patient.bean.Dentist;
import cn.bratania.dentist.patient.presenter.DentistSearchPresenter;
import cn.bratania.dentist.patient.view.DentistListCallback;

import com.haarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.zenrovel.ui.custom.XListView;
import com.zenrovel.ui.custom.XListView.IXListViewListener;

import java.util.List;

/**
 * Lists dentists for the date, location and area/block given in the intent. Pull-to-refresh
 * restarts from 0; load-more continues from lastId.
 */
public class FindDenistActivity extends BaseActivity implements DentistListCallback, IXListViewListener, AdapterView.OnItemClickListener {

	private XListView mListView;
    private View mNoDataView;
	private DentistAdapter mAdapter;
	private DentistSearchPresenter mPresenter;
	private String time;//时间
	private String type;//标签
	private double lon;//经度
	private double lat;//纬度
	private String aid;//市id
	private String bid;//圈id

	@Override
	protected int getLayout() {
		return R.layout.activity_find_denist;
	}
	
	private View loadingView;
	
	@Override
	protected void initView() {
		showBackBtn();
		setActionBarTitle(R.string.title_find_denist);
		Intent intent = this.getIntent();
        // The tag sent with every search is fixed here and is not read from the intent.
        type = "recommend";
		time = intent.getStringExtra("order_date");
		// Missing coordinates default to 0.
		lon = intent.getDoubleExtra("lon", 0);
		lat = intent.getDoubleExtra("lat", 0);
		aid = intent.getStringExtra("area_id");
		bid = intent.getStringExtra("block_id");
		mListView = (XListView) findViewById(R.id.find_denist_list);
		mListView.setXListViewListener(this);
		// Load-more stays off until a page with at least one dentist arrives.
		mListView.setPullLoadEnable(false);
		mAdapter = new DentistAdapter(FindDenistActivity.this, time);
		mListView.setOnItemClickListener(this);
		SwingBottomInAnimationAdapter swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(mAdapter);
		
		swingBottomInAnimationAdapter.setAbsListView(mListView);
		mListView.setAdapter(swingBottomInAnimationAdapter);
		loadingView = findViewById(R.id.loading);
		mPresenter = new DentistSearchPresenter(this);
		loadingView.setVisibility(View.VISIBLE);
		mPresenter.searchDentists(MainApplication.departmentId, time, type, 0, lon, lat,aid,bid);
		mNoDataView = findViewById(R.id.no_find_dentist_ly);
	}

	/**
	 * The id of the last dentist received. It is sent as the cursor for the next load-more; if the
	 * last item has id 57, the next request passes 57.
	 */
	private int lastId = 0;
	@Override
	public void onLoadSuccess(List<Dentist> dentists) {
		// An empty page turns load-more off, so paging stops at the first empty response.
		mListView.setPullLoadEnable(dentists.size()>0);
		if(dentists.size()>0){
			lastId = dentists.get(dentists.size()-1).id;
		}
		mAdapter.addDentists(dentists);
		mListView.stopLoadMore();
	}

	@Override
	public void onUpdateSuccess(List<Dentist> dentists) {
		mAdapter.setDentists(dentists);
		loadingView.setVisibility(View.GONE);
		mListView.stopRefresh();
		mListView.setPullLoadEnable(dentists.size() > 0);
		if(dentists.size()>0){
			lastId = dentists.get(dentists.size()-1).id;
			mNoDataView.setVisibility(View.GONE);
		}else{
            // An empty result shows the no-result view instead of the list.
            mNoDataView.setVisibility(View.VISIBLE);
        }
	}
	
	@Override
	public void onFailed(String cause) {
		showToast(cause);
		loadingView.setVisibility(View.GONE);
		mListView.stopRefresh();
		mListView.stopLoadMore();
	}

	
	@Override
	public void onRefresh() {
		// Resetting the cursor to 0 makes the refresh ask for the first page again.
		lastId = 0;
		mPresenter.searchDentists(MainApplication.departmentId, time, type, lastId, lon, lat, aid, bid);
	}

	@Override
	public void onLoadMore() {
        mPresenter.searchDentists(MainApplication.departmentId, time, type, lastId, lon, lat, aid, bid);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list position is one ahead of the adapter index, so a tap at position 1 reads
		// adapter item 0.
		Dentist currentDentist = (Dentist) mAdapter.getItem(position-1);
		UserSession.openDentistDetailActivity(this, currentDentist, time);
	}
}
