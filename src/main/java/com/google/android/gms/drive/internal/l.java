/*
 * Converts OnLoadRealtimeResponse to and from a Parcel using an int under number 1 and a boolean
 * under number 2. a writes both entries, and D reads them back in whatever order they appear,
 * matching on those numbers. createFromParcel and newArray from Parcelable.Creator forward to D
 * and cq.
 */
package com.google.android.gms.drive.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a$a;

public class l
  implements Parcelable.Creator
{
  static void a(OnLoadRealtimeResponse response, Parcel parcel, int flags)
  {
    // The value kept in start must reach the closing call, so entries belong between these two
    // calls.
    int start = com.google.android.gms.common.internal.safeparcel.b.n(parcel);
    com.google.android.gms.common.internal.safeparcel.b.c(parcel, 1, response.Uk);
    com.google.android.gms.common.internal.safeparcel.b.a(parcel, 2, response.WR);
    com.google.android.gms.common.internal.safeparcel.b.G(parcel, start);
  }

  public OnLoadRealtimeResponse D(Parcel parcel)
  {
    int versionCode = 0;
    int end = com.google.android.gms.common.internal.safeparcel.a.m(parcel);
    // flag defaults to false, so a parcel that lacks number 2 yields a response built with false.
    boolean flag = false;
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
        flag = com.google.android.gms.common.internal.safeparcel.a.g(parcel, header);
      }
    }
    // Ending the loop anywhere other than exactly at end throws a$a instead of returning a partly
    // read object.
    if (parcel.dataPosition() != end)
      throw new a$a("Overread allowed size end=" + end, parcel);
    return new OnLoadRealtimeResponse(versionCode, flag);
  }

  /**
   * Returns an array of nulls of the requested length. A negative size throws
   * NegativeArraySizeException.
   */
  public OnLoadRealtimeResponse[] cq(int size)
  {
    return new OnLoadRealtimeResponse[size];
  }

  @Override
  public Object createFromParcel(Parcel parcel)
  {
    return D(parcel);
  }

  @Override
  public Object[] newArray(int size)
  {
    return cq(size);
  }
}
