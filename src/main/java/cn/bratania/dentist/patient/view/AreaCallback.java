/*
 * Callback for a load that yields a list of Area items or a failure message.
 */
package cn.bratania.dentist.patient.view;

import cn.bratania.dentist.patient.bean.Area;

import java.util.List;

public interface AreaCallback {
	
	void onLoadSuccess(List<Area> data);

	/**
	 * 数据加载失败
	 */
	void onFailed(String msg);
}
