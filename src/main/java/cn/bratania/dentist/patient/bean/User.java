/*
 * Gson-mapped account record with the uid, username, realname and nickname, telephone, photo, an
 * integer gender code, email and a token string; ResultUser returns it under "data".
 */
package cn.bratania.dentist.patient.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class User implements Serializable {
	private static final long serialVersionUID = 8639447440435875418L;
	@SerializedName("uid")
	public int uid;
	@SerializedName("username")
	public String username;
	@SerializedName("realname")
	public String realname;
	@SerializedName("telephone")
	public String telephone;
	@SerializedName("photo")
	public String photo;
	@SerializedName("gender")
	public int gender;
	@SerializedName("email")
	public String email;
	@SerializedName("nickname")
	public String nickname;
	@SerializedName("token")
	public String token;
}
