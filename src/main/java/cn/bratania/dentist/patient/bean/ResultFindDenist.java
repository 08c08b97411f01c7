/*
 * Response wrapper that adds to BaseResult the JSON "data" array, parsed into a list of Dentist
 * profiles.
 */
package cn.bratania.dentist.patient.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResultFindDenist extends BaseResult {
	@SerializedName("data")
	public ArrayList<Dentist> denists;
}
