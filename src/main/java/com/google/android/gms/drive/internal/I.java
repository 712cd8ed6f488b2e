/*
 * Builds GetMetadataRequest objects for Parcel transfer and rebuilds them from a parcel. a hands
 * request.Uk and request.Wr to the safeparcel b helpers under numbers 1 and 2, and aa reads
 * numbered entries up to end back into versionCode and driveId.
 */
package com.google.android.gms.drive.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.DriveId;

public class I
  implements Parcelable.Creator
{
  static void a(GetMetadataRequest request, Parcel parcel, int flags)
  {
    // The value from n is passed to G after the last field, so any new field belongs between the
    // two calls.
    int start = com.google.android.gms.common.internal.safeparcel.b.n(parcel);
    com.google.android.gms.common.internal.safeparcel.b.c(parcel, 1, request.Uk);
    com.google.android.gms.common.internal.safeparcel.b.a(parcel, 2, request.Wr, flags, false);
    com.google.android.gms.common.internal.safeparcel.b.G(parcel, start);
  }
  
  public GetMetadataRequest aa(Parcel parcel)
  {
    int end = com.google.android.gms.common.internal.safeparcel.a.m(parcel);
    DriveId driveId = null;
    int versionCode = 0;
    // A number that never appears keeps its default, versionCode 0 or driveId null, and a repeated
    // number keeps the last value read.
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
      }
    }
    // Stopping anywhere but exactly at end throws instead of returning a partly read request.
    if (parcel.dataPosition() != end) {
      throw new com.google.android.gms.common.internal.safeparcel.a.a("Overread allowed size end=" + end, parcel);
    }
    return new GetMetadataRequest(versionCode, driveId);
  }
  
  @Override
  public Object createFromParcel(Parcel parcel)
  {
    return aa(parcel);
  }
  
  public GetMetadataRequest[] cN(int size)
  {
    return new GetMetadataRequest[size];
  }
  
  @Override
  public Object[] newArray(int size)
  {
    return cN(size);
  }
}
