/*
 * Response wrapper that adds to BaseResult the JSON "data" array, parsed into Department entries.
 */
package cn.bratania.dentist.patient.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResultDepartment extends BaseResult {

	@SerializedName("data")
	public ArrayList<Department> departments;

}
