/*
 * Converts RemoveEventListenerRequest to and from a Parcel with an int as entry 1, a DriveId as
 * entry 2 and an int as entry 3. a writes them from the fields Uk, VT and Wn. K reads entries by
 * number and passes versionCode, driveId and eventType to the constructor. createFromParcel and
 * newArray forward to K and cx.
 */
package com.google.android.gms.drive.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a$a;
import com.google.android.gms.drive.DriveId;

public class s
  implements Parcelable.Creator
{
  static void a(RemoveEventListenerRequest request, Parcel parcel, int flags)
  {
    int start = com.google.android.gms.common.internal.safeparcel.b.n(parcel);
    com.google.android.gms.common.internal.safeparcel.b.c(parcel, 1, request.Uk);
    com.google.android.gms.common.internal.safeparcel.b.a(parcel, 2, request.VT, flags, false);
    // Wn is written under number 3, which K reads into eventType. Renumbering it here without
    // changing K would leave eventType at 0.
    com.google.android.gms.common.internal.safeparcel.b.c(parcel, 3, request.Wn);
    com.google.android.gms.common.internal.safeparcel.b.G(parcel, start);
  }

  public RemoveEventListenerRequest K(Parcel parcel)
  {
    int end = com.google.android.gms.common.internal.safeparcel.a.m(parcel);
    // Both ints default to 0 and driveId defaults to null when their entries are missing.
    int eventType = 0;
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
        // The DriveId is rebuilt through DriveId.CREATOR and cast. A number 2 written with another
        // type would fail at this cast.
        driveId = (DriveId)com.google.android.gms.common.internal.safeparcel.a.a(parcel, header, DriveId.CREATOR);
        break;
      case 3:
        eventType = com.google.android.gms.common.internal.safeparcel.a.k(parcel, header);
      }
    }
    // The read must finish exactly at end, otherwise a$a is thrown.
    if (parcel.dataPosition() != end)
      throw new a$a("Overread allowed size end=" + end, parcel);
    return new RemoveEventListenerRequest(versionCode, driveId, eventType);
  }

  @Override
  public Object createFromParcel(Parcel parcel)
  {
    return K(parcel);
  }

  /**
   * Builds an array of the given length filled with nulls. A negative length throws
   * NegativeArraySizeException.
   */
  public RemoveEventListenerRequest[] cx(int size)
  {
    return new RemoveEventListenerRequest[size];
  }

  @Override
  public Object[] newArray(int size)
  {
    return cx(size);
  }
}
