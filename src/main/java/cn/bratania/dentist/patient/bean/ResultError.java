/*
 * Error response whose code and message come from "errorcode" and "errormsg"; its constructor also
 * sets the inherited status to 1 through setStatus.
 */
package cn.bratania.dentist.patient.bean;

import com.google.gson.annotations.SerializedName;

public class ResultError extends BaseResult {
	@SerializedName("errorcode")
	public int code;
	@SerializedName("errormsg")
	public String msg;

	public ResultError(int code, String msg) {
		this.setStatus(1);
		this.code = code;
		this.msg = msg;
	}
}
