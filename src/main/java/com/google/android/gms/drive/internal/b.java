/*
 * Handles ListParentsRequest for Parcel transfer. a passes request.Uk as number 1 and request.WH
 * as number 2, and u collects numbers 1 and 2 into versionCode and driveId until the parcel
 * position reaches end.
 */
package com.google.android.gms.drive.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.DriveId;

public class b
  implements Parcelable.Creator
{
  static void a(ListParentsRequest request, Parcel parcel, int flags)
  {
    int start = com.google.android.gms.common.internal.safeparcel.b.n(parcel);
    com.google.android.gms.common.internal.safeparcel.b.c(parcel, 1, request.Uk);
    com.google.android.gms.common.internal.safeparcel.b.a(parcel, 2, request.WH, flags, false);
    com.google.android.gms.common.internal.safeparcel.b.G(parcel, start);
  }
  
  public ListParentsRequest u(Parcel parcel)
  {
    int end = com.google.android.gms.common.internal.safeparcel.a.m(parcel);
    DriveId driveId = null;
    int versionCode = 0;
    // If the position already equals end, no header is read and the request gets versionCode 0 and
    // a null driveId.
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
      // This last case has no break, which is fine only while it stays last; a case added after it
      // would need one here.
      case 2: 
        driveId = (DriveId)com.google.android.gms.common.internal.safeparcel.a.a(parcel, header, DriveId.CREATOR);
      }
    }
    if (parcel.dataPosition() != end) {
      throw new com.google.android.gms.common.internal.safeparcel.a.a("Overread allowed size end=" + end, parcel);
    }
    return new ListParentsRequest(versionCode, driveId);
  }
  
  @Override
  public Object createFromParcel(Parcel parcel)
  {
    return u(parcel);
  }
  
  /**
   * Array slots start as null, and a negative size throws NegativeArraySizeException.
   */
  public ListParentsRequest[] ch(int size)
  {
    return new ListParentsRequest[size];
  }
  
  @Override
  public Object[] newArray(int size)
  {
    return ch(size);
  }
}
