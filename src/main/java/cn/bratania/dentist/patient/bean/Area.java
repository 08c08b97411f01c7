/*
 * Gson-mapped area record: the JSON key "name" lands in the field area, and "blocks" becomes the
 * nested list of Block entries.
 */
package cn.bratania.dentist.patient.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Area implements Serializable {
	private static final long serialVersionUID = 1346502534937298568L;
	@SerializedName("areaid")
	public String areaid;
	@SerializedName("name")
	public String area;
	@SerializedName("blocks")
	public ArrayList<Block> blocks;
}
