/*
 * Response wrapper that adds to BaseResult the JSON "data" array, parsed into OrderDate booking
 * days.
 */
package cn.bratania.dentist.patient.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResultOrderDate extends BaseResult {
	@SerializedName("data")
	public ArrayList<OrderDate> orderDates;
}
