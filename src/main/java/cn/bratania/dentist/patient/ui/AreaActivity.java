/*
 * Lets the user pick where to look for a dentist and returns the choice to the calling screen.
 * initView starts a location request and has AreaPresenter load the area list. The presenter
 * reports back through onLoadSuccess or onFailed, both of which hide the loading view. Tapping a
 * listed area or the current-location button ends in setForResult. That method returns area_id,
 * block_id and address string extras with RESULT_OK.
 */
package cn.bratania.dentist.patient.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.bratania.dentist.patient.R;
import cn.bratania.dentist.patient.adapter.AreaAdapter;
import cn.bratania.dentist.patient.bean.Area;
import cn.bratania.dentist.patient.presenter.AreaPresenter;
import cn.bratania.dentist.patient.utils.LocationHelper;
import cn.bratania.dentist.patient.view.AreaCallback;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

import java.util.List;

public class AreaActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener,AreaCallback {

    private AreaPresenter mPresenter;
    private ListView listView;
    private AreaAdapter mAdapter;
    private View loadingView;
    View curAddressBtn;
    TextView addressTv;

    @Override
    protected int getLayout() {
        return R.layout.bakactivity_address;
    }

    @Override
    protected void initView() {
        showBackBtn();
        setActionBarTitle("选择看诊地点");
        mPresenter = new AreaPresenter(this);
        addressTv = (TextView) findViewById(R.id.address_tv);
        addressTv.setText("定位中...");
        curAddressBtn = findViewById(R.id.cur_address);
        curAddressBtn.setOnClickListener(this);
        // Kept disabled until the location callback runs, so the nearby choice can't be returned
        // before a fix has arrived.
        curAddressBtn.setEnabled(false);
        LocationHelper.getInstance().requestLocation(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                curAddressBtn.setEnabled(true);
                // City and street are joined with no separator; this text is for display only, and
                // the result sent by onClick does not use it.
                addressTv.setText(bdLocation.getCity() + bdLocation.getStreet());
            }
        });

        listView = (ListView) findViewById(R.id.tree_view);
        mAdapter = new AreaAdapter(this);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);
        loadingView = findViewById(R.id.loading);
        // Stays visible until onLoadSuccess or onFailed hides it.
        loadingView.setVisibility(View.VISIBLE);
        mPresenter.loadAreas();
    }

    @Override
    public void onClick(View v) {
        // Returns area and block ids of "0" with a fixed label, using the same three extras as a
        // listed area.
        setForResult("0","0","附近好牙医");
    }

    @Override
    public void onFailed(String msg) {
        showToast(msg);
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Area obj = (Area) mAdapter.getItem(position);
        // The block id is always "0" here, because the list offers only area-level choices.
        setForResult(obj.areaid,"0",obj.area);
    }

    @Override
    public void onLoadSuccess(List<Area> results) {
        loadingView.setVisibility(View.GONE);
        mAdapter.setAreas(results);
    }

    /**
     * Both selection paths end here, so the caller always gets all three extras together before
     * the activity closes.
     */
    private void setForResult(String areaId,String blockId,String address){
        Intent intent = new Intent();
        intent.putExtra("area_id",areaId);
        intent.putExtra("block_id",blockId);
        intent.putExtra("address",address);
        setResult(RESULT_OK,intent);
        finish();
    }
}
