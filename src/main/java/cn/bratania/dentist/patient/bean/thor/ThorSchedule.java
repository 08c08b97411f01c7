/*
 * One bookable time slot. Gson fills the first six fields from JSON, while bookStatus has no
 * @SerializedName and is set only on the device. The slot moves between components as a
 * Parcelable. Parcel stores no field names, so writeToParcel and the Parcel constructor must
 * handle the same seven values in the same order.
 */
package cn.bratania.dentist.patient.bean.thor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ThorSchedule implements Parcelable {
    @SerializedName("uid")
    public Long uid;
    @SerializedName("clinicId")
    public Long clinicId;
    @SerializedName("scheduleId")
    public Long scheduleId;
    @SerializedName("bookTime")
    public String bookTime;
    @SerializedName("bookDate")
    public String bookDate;
    @SerializedName("offset")
    public Integer offset;
    //本地扩展
    public Integer bookStatus;

    public ThorSchedule() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Boxed numbers use readValue, so a null
     * written by writeValue comes back as null, not zero; adding a field means adding it at the
     * same position in both methods.
     */
    protected ThorSchedule(Parcel in) {
        uid = (Long) in.readValue(Long.class.getClassLoader());
        clinicId = (Long) in.readValue(Long.class.getClassLoader());
        scheduleId = (Long) in.readValue(Long.class.getClassLoader());
        bookTime = in.readString();
        bookDate = in.readString();
        offset = (Integer) in.readValue(Integer.class.getClassLoader());
        bookStatus = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Rebuilds a ThorSchedule through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<ThorSchedule> CREATOR = new Parcelable.Creator<ThorSchedule>() {
        @Override
        public final ThorSchedule createFromParcel(Parcel in) {
            return new ThorSchedule(in);
        }

        @Override
        public final ThorSchedule[] newArray(int size) {
            return new ThorSchedule[size];
        }
    };

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves out bookStatus, so a logged slot shows only the Gson-mapped fields.
     */
    @Override
    public String toString() {
        StringBuilder tSb = new StringBuilder("ThorSchedule{");
        tSb.append("uid=").append(uid);
        tSb.append(", clinicId=").append(clinicId);
        tSb.append(", scheduleId=").append(scheduleId);
        tSb.append(", bookTime='").append(bookTime).append('\'');
        tSb.append(", bookDate='").append(bookDate).append('\'');
        tSb.append(", offset=").append(offset);
        tSb.append('}');
        return tSb.toString();
    }

    /**
     * The flags argument is ignored, and all seven values are always written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(uid);
        dest.writeValue(clinicId);
        dest.writeValue(scheduleId);
        dest.writeString(bookTime);
        dest.writeString(bookDate);
        dest.writeValue(offset);
        dest.writeValue(bookStatus);
    }
}
