/*
 * Unannotated fields for a booking request, naming a schedule slot, a dentist, patient details, a
 * message and a captcha.
 */
package cn.bratania.dentist.patient.bean;

public class PostOrder {
	public int uid;
	public int scheduleId;
	public String patientTel;
	public String patientName;
	public int bookClass;
	public int patientFlag;
	public String patientMsg;
	public String captcha;
	public int dentistId;
}
