package cn.bratania.dentist.patient.bean.thor;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator used by the Parcel framework. newArray only allocates; its entries start null.
 */
final class ThorUser$1 implements Parcelable.Creator<ThorUser> {
    @Override
    public final ThorUser createFromParcel(Parcel in) {
        return new ThorUser(in);
    }

    @Override
    public final ThorUser[] newArray(int size) {
        return new ThorUser[size];
    }
}
