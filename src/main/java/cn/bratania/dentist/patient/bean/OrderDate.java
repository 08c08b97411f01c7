/*
 * Gson-mapped booking day whose JSON "time" array becomes the list of OrderTime slots; Dentist and
 * ResultOrderDate both hold lists of these.
 */
package cn.bratania.dentist.patient.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderDate implements Serializable {
	private static final long serialVersionUID = -4896039083981304525L;
	@SerializedName("date")
	public String date;// 预约日期
	@SerializedName("time")
	public ArrayList<OrderTime> times;// 日期内有效预约时间
}
