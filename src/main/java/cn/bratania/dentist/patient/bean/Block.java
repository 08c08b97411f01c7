/*
 * Gson-mapped block whose id is read from the JSON key "bid", plus a name; the two-argument
 * constructor sets both fields directly.
 */
package cn.bratania.dentist.patient.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Block implements Serializable {
	private static final long serialVersionUID = 9066153283124583718L;
	@SerializedName("bid")
	public String blockid;
	@SerializedName("name")
	public String name;
	public Block() {
	}

	public Block(String blockid, String name) {
		this.blockid = blockid;
		this.name = name;
	}
}
