package cn.bratania.dentist.patient.bean.thor;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator behind CREATOR. It rebuilds a ThorSchedule through the protected Parcel constructor.
 */
final class ThorSchedule$1 implements Parcelable.Creator<ThorSchedule> {
    @Override
    public final ThorSchedule createFromParcel(Parcel in) {
        return new ThorSchedule(in);
    }

    @Override
    public final ThorSchedule[] newArray(int size) {
        return new ThorSchedule[size];
    }
}
