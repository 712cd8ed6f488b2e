/*
 * Handles OnEventResponse for Parcel transfer. a passes Uk and Wn as numbers 1 and 2 through c,
 * and WM and WN as numbers 3 and 4 with flags. z reads them back into versionCode, eventType,
 * changeEvent and conflictEvent, rebuilding the two event objects through ChangeEvent.CREATOR and
 * FileConflictEvent.CREATOR.
 */
package com.google.android.gms.drive.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.events.ChangeEvent;
import com.google.android.gms.drive.events.FileConflictEvent;

public class h
  implements Parcelable.Creator
{
  static void a(OnEventResponse response, Parcel parcel, int flags)
  {
    int start = com.google.android.gms.common.internal.safeparcel.b.n(parcel);
    com.google.android.gms.common.internal.safeparcel.b.c(parcel, 1, response.Uk);
    com.google.android.gms.common.internal.safeparcel.b.c(parcel, 2, response.Wn);
    com.google.android.gms.common.internal.safeparcel.b.a(parcel, 3, response.WM, flags, false);
    com.google.android.gms.common.internal.safeparcel.b.a(parcel, 4, response.WN, flags, false);
    com.google.android.gms.common.internal.safeparcel.b.G(parcel, start);
  }
  
  public OnEventResponse z(Parcel parcel)
  {
    int end = com.google.android.gms.common.internal.safeparcel.a.m(parcel);
    // Each local keeps its starting value when its number is absent, so a parcel with only numbers
    // 1 and 2 yields null for both events.
    ChangeEvent changeEvent = null;
    int eventType = 0;
    FileConflictEvent conflictEvent = null;
    int versionCode = 0;
    while (parcel.dataPosition() < end)
    {
      int header = com.google.android.gms.common.internal.safeparcel.a.l(parcel);
      switch (com.google.android.gms.common.internal.safeparcel.a.ca(header))
      {
      default: 
        com.google.android.gms.common.internal.safeparcel.a.f(parcel, header);
        break;
      case 1: 
        versionCode = com.google.android.gms.common.internal.safeparcel.a.k(parcel, header);
        break;
      case 2: 
        eventType = com.google.android.gms.common.internal.safeparcel.a.k(parcel, header);
        break;
      case 3: 
        // These numbers must stay paired with a: 3 is read through ChangeEvent.CREATOR and 4
        // through FileConflictEvent.CREATOR, so renumbering one side alone mismatches the
        // creators.
        changeEvent = (ChangeEvent)com.google.android.gms.common.internal.safeparcel.a.a(parcel, header,
            ChangeEvent.CREATOR);
        break;
      case 4: 
        conflictEvent = (FileConflictEvent)com.google.android.gms.common.internal.safeparcel.a.a(parcel, header,
            FileConflictEvent.CREATOR);
      }
    }
    // A final position other than end throws a.a with end in its message.
    if (parcel.dataPosition() != end) {
      throw new com.google.android.gms.common.internal.safeparcel.a.a("Overread allowed size end=" + end, parcel);
    }
    return new OnEventResponse(versionCode, eventType, changeEvent, conflictEvent);
  }
  
  @Override
  public Object createFromParcel(Parcel parcel)
  {
    return z(parcel);
  }
  
  public OnEventResponse[] cm(int size)
  {
    return new OnEventResponse[size];
  }
  
  @Override
  public Object[] newArray(int size)
  {
    return cm(size);
  }
}
