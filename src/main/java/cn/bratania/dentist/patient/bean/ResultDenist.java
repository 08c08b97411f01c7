/*
 * Response wrapper that adds to BaseResult the JSON "data" object, parsed as one Dentist.
 */
package cn.bratania.dentist.patient.bean;

import com.google.gson.annotations.SerializedName;

public class ResultDenist extends BaseResult {
	@SerializedName("data")
	public Dentist denists;
}
