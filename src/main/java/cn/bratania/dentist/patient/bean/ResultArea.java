/*
 * Response wrapper that adds to BaseResult the JSON "data" array, parsed into Area entries.
 */
package cn.bratania.dentist.patient.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResultArea extends BaseResult {
	@SerializedName("data")
	public ArrayList<Area> areas;
}
