/*
 * Gson-mapped review with the author name, a time string, the text, three float ratings, and the
 * Department object nested under "bookservice".
 */
package cn.bratania.dentist.patient.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Comment implements Serializable {
	private static final long serialVersionUID = -5812916725744039982L;
	@SerializedName("username")
	public String username;
	@SerializedName("addtime")
	public String addtime;
	@SerializedName("content")
	public String content;
	@SerializedName("overall")
	public float overall;
	@SerializedName("manner")
	public float manner;
	/**
	 * The JSON key "wait_time" is read into the camel-case field waitTime.
	 */
	@SerializedName("wait_time")
	public float waitTime;
	@SerializedName("bookservice")
	public Department bookservice;
}
