/*
 * Response wrapper that adds to BaseResult the JSON "data" array, parsed into MyOrder booking
 * records.
 */
package cn.bratania.dentist.patient.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResultMyOrder extends BaseResult {
	@SerializedName("data")
	public ArrayList<MyOrder> myOrders;
}
