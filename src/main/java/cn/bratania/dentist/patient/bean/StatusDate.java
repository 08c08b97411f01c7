/*
 * Plain serializable day entry holding month and day numbers, a date string, an integer status and
 * a canUser flag.
 */
package cn.bratania.dentist.patient.bean;

import java.io.Serializable;

public class StatusDate implements Serializable {
	private static final long serialVersionUID = -5326024255709705317L;
	public int month;
	public int day;
	public String date;
	public int status;
	public boolean canUser;

	public StatusDate() {

	}

	/**
	 * The constructor takes date last, after status and canUser, so the argument order differs
	 * from the field order.
	 */
	public StatusDate(int month, int day, int status, boolean canUser,
			String date) {
		this.month = month;
		this.day = day;
		this.status = status;
		this.canUser = canUser;
		this.date = date;
	}
}
