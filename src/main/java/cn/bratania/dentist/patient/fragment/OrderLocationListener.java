/*
 * Copies each location fix into the owning OrderFragment's latitude and longitude fields, which
 * the order button later sends to the dentist search.
 */
package cn.bratania.dentist.patient.fragment;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

final class OrderLocationListener implements BDLocationListener {

	private OrderFragment fragment;

	OrderLocationListener(final OrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceiveLocation(final BDLocation location) {
		fragment.latitude = location.getLatitude();
		fragment.longitude = location.getLongitude();
	}

}
