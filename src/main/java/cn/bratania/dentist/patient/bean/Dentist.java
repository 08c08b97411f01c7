/*
 * Gson-mapped dentist profile that combines comment and like counts, three float ratings,
 * descriptive text fields, the open booking schedule and the nested Clinic. ResultDenist carries
 * one profile, ResultFindDenist carries a list, and MyOrder embeds one under "dentistinfo".
 */
package cn.bratania.dentist.patient.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Dentist implements Serializable {
	private static final long serialVersionUID = 3528719775017005123L;
	@SerializedName("dentistid")
	public int id;
	@SerializedName("realname")
	public String realname;
	@SerializedName("jobtitle")
	public String jobtitle;
	@SerializedName("commentnum")
	public int commentnum;
	@SerializedName("likenum")
	public int likenum;
	@SerializedName("overall")
	public float overall;
	@SerializedName("manner")
	public float manner;
	@SerializedName("wait_time")
	public float wait_time;
	@SerializedName("tags")
	public String tags;
	@SerializedName("photo")
	public String photo;
	@SerializedName("telphone")
	public String telphone;
	@SerializedName("titlelist")
	public String titlelist;
	@SerializedName("selfintro")
	public String selfintro;
	@SerializedName("speciality")
	public String speciality;
	@SerializedName("education")
	public String education;
	@SerializedName("otherdesc")
	public String otherdesc;
	/**
	 * Each OrderDate in this list holds its own list of OrderTime slots, so one dentist carries
	 * its whole open schedule.
	 */
	@SerializedName("openbook")
	public ArrayList<OrderDate> books;
	@SerializedName("clinicinfo")
	public Clinic clinic;

	@Override
	public String toString() {
		// Leaves out tags and selfintro; books and clinic print through their own toString, which
		// OrderDate and Clinic don't override, so they show as class name and hash.
		return "Denist [id=" + id + ", realname=" + realname + ", jobtitle="
				+ jobtitle + ", commentnum=" + commentnum + ", likenum="
				+ likenum + ", overall=" + overall + ", manner=" + manner
				+ ", wait_time=" + wait_time + ", photo=" + photo
				+ ", telphone=" + telphone + ", titlelist=" + titlelist
				+ ", speciality=" + speciality + ", education=" + education
				+ ", otherdesc=" + otherdesc + ", books=" + books + ", clinic="
				+ clinic + "]";
	}

}
