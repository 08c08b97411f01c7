/*
 * Response wrapper that adds to BaseResult the JSON "data" object, parsed as one User.
 */
package cn.bratania.dentist.patient.bean;

import com.google.gson.annotations.SerializedName;

public class ResultUser extends BaseResult {
	@SerializedName("data")
	public User user;
}
