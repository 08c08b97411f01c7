/*
 * Gson-mapped booking record: the booking id and integer status code, nested Dentist, Clinic,
 * Patient and Department objects, symptom and message text, and create and update time strings.
 * ResultMyOrder returns a list of these and ResultCanComment a single one.
 */
package cn.bratania.dentist.patient.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyOrder implements Serializable {
	private static final long serialVersionUID = -6063254281097098145L;
	@SerializedName("bookid")
	public int bookid;
	@SerializedName("bookstatus")
	public int bookStatus;
	@SerializedName("dentistinfo")
	public Dentist denist;
	@SerializedName("clinicinfo")
	public Clinic clinic;
	@SerializedName("patientinfo")
	public Patient patient;
	@SerializedName("book_service")
	public Department bookService;
	@SerializedName("symptom")
	public String symptom;
	@SerializedName("patient_msg")
	public String patientMsg;
	@SerializedName("create_at")
	public String createAt;
	@SerializedName("update_at")
	public String updateAt;
}
