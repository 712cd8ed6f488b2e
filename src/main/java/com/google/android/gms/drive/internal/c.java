/*
 * Gives LoadRealtimeRequest its Parcel form. a passes request.Uk, request.VT and the value
 * request.WI under numbers 1, 2 and 3, and v reads them into versionCode, driveId and flag before
 * calling the three-argument constructor.
 */
package com.google.android.gms.drive.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.DriveId;

public class c
  implements Parcelable.Creator
{
  static void a(LoadRealtimeRequest request, Parcel parcel, int flags)
  {
    int start = com.google.android.gms.common.internal.safeparcel.b.n(parcel);
    com.google.android.gms.common.internal.safeparcel.b.c(parcel, 1, request.Uk);
    com.google.android.gms.common.internal.safeparcel.b.a(parcel, 2, request.VT, flags, false);
    // Number 3 uses the a overload without flags, and the reader matches it with g rather than the
    // CREATOR form.
    com.google.android.gms.common.internal.safeparcel.b.a(parcel, 3, request.WI);
    com.google.android.gms.common.internal.safeparcel.b.G(parcel, start);
  }
  
  public LoadRealtimeRequest v(Parcel parcel)
  {
    // flag starts false, so a parcel without number 3 gives a request whose third argument is
    // false.
    boolean flag = false;
    int end = com.google.android.gms.common.internal.safeparcel.a.m(parcel);
    int versionCode = 0;
    DriveId driveId = null;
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
        driveId = (DriveId)com.google.android.gms.common.internal.safeparcel.a.a(parcel, header, DriveId.CREATOR);
        break;
      case 3: 
        flag = com.google.android.gms.common.internal.safeparcel.a.g(parcel, header);
      }
    }
    // Any position other than exactly end after the loop throws a.a carrying end in its message,
    // and no request is built.
    if (parcel.dataPosition() != end) {
      throw new com.google.android.gms.common.internal.safeparcel.a.a("Overread allowed size end=" + end, parcel);
    }
    return new LoadRealtimeRequest(versionCode, driveId, flag);
  }
  
  @Override
  public Object createFromParcel(Parcel parcel)
  {
    return v(parcel);
  }
  
  public LoadRealtimeRequest[] ci(int size)
  {
    return new LoadRealtimeRequest[size];
  }
  
  @Override
  public Object[] newArray(int size)
  {
    return ci(size);
  }
}
