/*
 * Response wrapper that adds to BaseResult the JSON "data" object, parsed as one MyOrder.
 */
package cn.bratania.dentist.patient.bean;

import com.google.gson.annotations.SerializedName;

public class ResultCanComment extends BaseResult {
	@SerializedName("data")
	public MyOrder myOrder;
}
