package com.teltario.calendarcontract;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads fields in the exact order writeToParcel writes them: contact id as long, type as int, date
 * as long.
 */
final class AsusCalendarContract$EventInfo$1 implements Parcelable.Creator<AsusCalendarContract$EventInfo> {
    AsusCalendarContract$EventInfo$1() {
    }

    public AsusCalendarContract$EventInfo[] newArray(int paramInt) {
        // The array comes back empty of elements, with every slot null.
        return new AsusCalendarContract$EventInfo[paramInt];
    }

    public AsusCalendarContract$EventInfo createFromParcel(Parcel paramParcel) {
        AsusCalendarContract$EventInfo info = new AsusCalendarContract$EventInfo();
        info.mRawContactId = paramParcel.readLong();
        info.mEventType = paramParcel.readInt();
        info.mEventDate = paramParcel.readLong();
        return info;
    }

}
