/*
 * Gson-mapped booking service whose id is read from "book_service_id", plus a name and a
 * description; Comment and MyOrder embed it.
 */
package cn.bratania.dentist.patient.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Department implements Serializable {
	private static final long serialVersionUID = -6081742267618173769L;
	@SerializedName("book_service_id")
	public int id;
	@SerializedName("name")
	public String name;
	@SerializedName("description")
	public String description;
}
