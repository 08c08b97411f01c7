/*
 * Serializable holder for a server reply: a numeric status, error text and a raw data string.
 */
package cn.bratania.dentist.patient.network.base;

import java.io.Serializable;

public class CommonResponse implements Serializable {

	private static final long serialVersionUID = -1998958597718098220L;
	private Integer status;
	private String errorInfo;
	public String data;
}
