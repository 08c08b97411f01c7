package cn.bratania.dentist.patient.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Common part of every response: status 0 means success.
 */
public class BaseResult {
	@SerializedName("status")
	private int status;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
