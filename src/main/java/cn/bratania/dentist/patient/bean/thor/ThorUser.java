/*
 * Record for the logged-in user, including the session token. Gson maps it, and it is passed
 * between components as a Parcelable. The Parcel constructor and writeToParcel pair up field by
 * field in one fixed order: userid, username, gender, realname, nickname, photo, telephone, token.
 */
package cn.bratania.dentist.patient.bean.thor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ThorUser implements Parcelable {
    @SerializedName("userid")
    public Long userid;
    @SerializedName("username")
    public String username;
    @SerializedName("gender")
    public Integer gender;
    @SerializedName("realname")
    public String realname;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("photo")
    public String photo;
    @SerializedName("telephone")
    public String telephone;
    @SerializedName("token")
    public String token;

    public ThorUser() {
    }

    /**
     * userid and gender are boxed and go through readValue, so nulls survive the round trip;
     * readString restores null strings as well. A new field must go in at the same position here
     * and in writeToParcel, or every later field is read shifted.
     */
    protected ThorUser(Parcel in) {
        userid = (Long) in.readValue(Long.class.getClassLoader());
        username = in.readString();
        gender = (Integer) in.readValue(Integer.class.getClassLoader());
        realname = in.readString();
        nickname = in.readString();
        photo = in.readString();
        telephone = in.readString();
        token = in.readString();
    }

    /**
     * Used by the Parcel framework. newArray only allocates; its entries start null.
     */
    public static final Parcelable.Creator<ThorUser> CREATOR = new Parcelable.Creator<ThorUser>() {
        @Override
        public final ThorUser createFromParcel(Parcel in) {
            return new ThorUser(in);
        }

        @Override
        public final ThorUser[] newArray(int size) {
            return new ThorUser[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored, and each of the eight fields is written on every call.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(userid);
        dest.writeString(username);
        dest.writeValue(gender);
        dest.writeString(realname);
        dest.writeString(nickname);
        dest.writeString(photo);
        dest.writeString(telephone);
        dest.writeString(token);
    }
}
