/*
 * Gson-mapped booking slot with a schedule id, time and date strings, an optional offset and a
 * status.
 */
package cn.bratania.dentist.patient.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderTime implements Serializable {
	private static final long serialVersionUID = 2205564539721537502L;
	@SerializedName("scheduleid")
	public int scheduleid;
	@SerializedName("bookTime")
	public String booktime;
	@SerializedName("bookDate")
	public String bookdate;
	/**
	 * Boxed Integer, so it stays null when the JSON omits it, while the int fields default to 0.
	 */
	@SerializedName("offset")
	public Integer offset;
	/**
	 * Gson uses the no-argument constructor here, so status keeps 1 when the JSON has no status
	 * key.
	 */
	@SerializedName("status")
	public int status = 1;// 预约状态，0满额，1可约

	public OrderTime() {
	}

	public OrderTime(int scheduleid, String booktime) {
		this.scheduleid = scheduleid;
		this.booktime = booktime;
	}

}
