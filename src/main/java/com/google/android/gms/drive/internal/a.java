/*
 * Pairs a writer and a reader for AddEventListenerRequest. a passes Uk, VT, Wn and Wo under
 * numbers 1 to 4, and t reads those numbers back into versionCode, driveId, eventType and
 * pendingIntent, which go to the four-argument constructor in that order. The platform reaches t
 * and cg through createFromParcel and newArray.
 */
package com.google.android.gms.drive.internal;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.DriveId;

public class a
  implements Parcelable.Creator
{
  static void a(AddEventListenerRequest request, Parcel parcel, int flags)
  {
    int start = com.google.android.gms.common.internal.safeparcel.b.n(parcel);
    com.google.android.gms.common.internal.safeparcel.b.c(parcel, 1, request.Uk);
    com.google.android.gms.common.internal.safeparcel.b.a(parcel, 2, request.VT, flags, false);
    // Numbers 1 and 3 go through c, and numbers 2 and 4 go through a with flags. The reader makes
    // the same split between k and the CREATOR-based a.
    com.google.android.gms.common.internal.safeparcel.b.c(parcel, 3, request.Wn);
    com.google.android.gms.common.internal.safeparcel.b.a(parcel, 4, request.Wo, flags, false);
    com.google.android.gms.common.internal.safeparcel.b.G(parcel, start);
  }
  
  public AddEventListenerRequest t(Parcel parcel)
  {
    int end = com.google.android.gms.common.internal.safeparcel.a.m(parcel);
    DriveId driveId = null;
    int eventType = 0;
    PendingIntent pendingIntent = null;
    int versionCode = 0;
    while (parcel.dataPosition() < end)
    {
      int header = com.google.android.gms.common.internal.safeparcel.a.l(parcel);
      switch (com.google.android.gms.common.internal.safeparcel.a.ca(header))
      {
      // Unmatched numbers go to f and are not stored. The default branch can sit first because the
      // switch jumps straight to a matching case.
      default: 
        com.google.android.gms.common.internal.safeparcel.a.f(parcel, header);
        break;
      case 1: 
        versionCode = com.google.android.gms.common.internal.safeparcel.a.k(parcel, header);
        break;
      case 2: 
        driveId = (DriveId)com.google.android.gms.common.internal.safeparcel.a.a(parcel, header, DriveId.CREATOR);
        break;
      case 3: 
        eventType = com.google.android.gms.common.internal.safeparcel.a.k(parcel, header);
        break;
      case 4: 
        pendingIntent = (PendingIntent)com.google.android.gms.common.internal.safeparcel.a.a(parcel, header,
            PendingIntent.CREATOR);
      }
    }
    // If the position is not exactly end after the loop, a.a is thrown with end in its message and
    // no request is built.
    if (parcel.dataPosition() != end) {
      throw new com.google.android.gms.common.internal.safeparcel.a.a("Overread allowed size end=" + end, parcel);
    }
    return new AddEventListenerRequest(versionCode, driveId, eventType, pendingIntent);
  }
  
  @Override
  public Object createFromParcel(Parcel parcel)
  {
    return t(parcel);
  }
  
  public AddEventListenerRequest[] cg(int size)
  {
    return new AddEventListenerRequest[size];
  }
  
  @Override
  public Object[] newArray(int size)
  {
    return cg(size);
  }
}
