/*
 * Gson-mapped patient details that MyOrder embeds under "patientinfo": an id, a name, a telephone
 * and an integer gender code.
 */
package cn.bratania.dentist.patient.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Patient implements Serializable {
	private static final long serialVersionUID = 6465305876841186037L;
	@SerializedName("patientid")
	public int patientid;
	@SerializedName("patientname")
	public String patientname;
	@SerializedName("telephone")
	public String telephone;
	@SerializedName("gender")
	public int gender;
}
