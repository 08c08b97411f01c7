package cn.bratania.dentist.patient.bean;

/**
 * A holiday that falls on the same month and day every year.
 */
public class Holiday {
	public int month;
	public int day;
	public String name;

	public Holiday(int month, int day, String name) {
		this.month = month;
		this.day = day;
		this.name = name;
	}
}
