/*
 * Gives OnDriveIdResponse a Parcel form. a passes response.Uk under number 1 and response.Wr under
 * number 2, and y reads number 1 into versionCode and number 2 into driveId through
 * DriveId.CREATOR.
 */
package com.google.android.gms.drive.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.DriveId;

public class g
  implements Parcelable.Creator
{
  static void a(OnDriveIdResponse response, Parcel parcel, int flags)
  {
    int start = com.google.android.gms.common.internal.safeparcel.b.n(parcel);
    com.google.android.gms.common.internal.safeparcel.b.c(parcel, 1, response.Uk);
    com.google.android.gms.common.internal.safeparcel.b.a(parcel, 2, response.Wr, flags, false);
    com.google.android.gms.common.internal.safeparcel.b.G(parcel, start);
  }
  
  public OnDriveIdResponse y(Parcel parcel)
  {
    int end = com.google.android.gms.common.internal.safeparcel.a.m(parcel);
    int versionCode = 0;
    DriveId driveId = null;
    // Reading stops once dataPosition reaches end. A repeated number keeps its last value, and one
    // never seen keeps 0 or null.
    while (parcel.dataPosition() < end)
    {
      int header = com.google.android.gms.common.internal.safeparcel.a.l(parcel);
      switch (com.google.android.gms.common.internal.safeparcel.a.ca(header))
      {
      // Other numbers are passed to f with their header and are not stored.
      default: 
        com.google.android.gms.common.internal.safeparcel.a.f(parcel, header);
        break;
      case 1: 
        versionCode = com.google.android.gms.common.internal.safeparcel.a.k(parcel, header);
        break;
      case 2: 
        driveId = (DriveId)com.google.android.gms.common.internal.safeparcel.a.a(parcel, header, DriveId.CREATOR);
      }
    }
    // An end position that is not matched exactly throws a.a, so no response is built.
    if (parcel.dataPosition() != end) {
      throw new com.google.android.gms.common.internal.safeparcel.a.a("Overread allowed size end=" + end, parcel);
    }
    return new OnDriveIdResponse(versionCode, driveId);
  }
  
  @Override
  public Object createFromParcel(Parcel parcel)
  {
    return y(parcel);
  }
  
  /**
   * The new array holds only nulls, and a negative size throws NegativeArraySizeException.
   */
  public OnDriveIdResponse[] cl(int size)
  {
    return new OnDriveIdResponse[size];
  }
  
  @Override
  public Object[] newArray(int size)
  {
    return cl(size);
  }
}
