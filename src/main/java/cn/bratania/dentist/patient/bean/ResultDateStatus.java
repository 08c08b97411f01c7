/*
 * Response wrapper that adds to BaseResult the JSON "data" array, parsed into a list of Integer
 * status values.
 */
package cn.bratania.dentist.patient.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResultDateStatus extends BaseResult {
	@SerializedName("data")
	public ArrayList<Integer> dateStatus;
}
