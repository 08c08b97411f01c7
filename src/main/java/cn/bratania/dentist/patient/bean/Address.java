/*
 * Plain serializable holder for an address with an integer id, a name and a longitude/latitude
 * pair.
 */
package cn.bratania.dentist.patient.bean;

import java.io.Serializable;

public class Address implements Serializable {
	private static final long serialVersionUID = 3947880877110697813L;
	public int addressid;
	public String name;
	public double lon;
	public double lat;

	public Address() {
	}

	/**
	 * Arguments follow field order, with longitude before latitude.
	 */
	public Address(int addressid, String name, double lon, double lat) {
		this.addressid = addressid;
		this.name = name;
		this.lon = lon;
		this.lat = lat;
	}

}
