/*
 * Gson-mapped clinic record carrying its id and name, location text fields, coordinates, tag and
 * brand strings, and a distance value.
 */
package cn.bratania.dentist.patient.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Clinic implements Serializable {
	private static final long serialVersionUID = 3173554017858923009L;
	@SerializedName("clinicid")
	public int clinicid;
	@SerializedName("clinicname")
	public String clinicname;
	@SerializedName("province")
	public String province;
	@SerializedName("city")
	public String city;
	@SerializedName("area")
	public String area;
	@SerializedName("block_name")
	public String blockname;
	@SerializedName("address")
	public String address;
	/**
	 * The JSON key "long" maps to lon because long is a Java keyword; these coordinates are
	 * floats, while Address uses doubles.
	 */
	@SerializedName("long")
	public float lon;
	@SerializedName("lat")
	public float lat;
	@SerializedName("tag")
	public String tags;
	@SerializedName("brand")
	public String brand;
	@SerializedName("distance")
	public long distance;
}
