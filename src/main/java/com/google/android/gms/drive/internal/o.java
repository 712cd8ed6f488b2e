/*
 * Converts OnSyncMoreResponse to and from a Parcel using an int entry 1 and a boolean entry 2. a
 * writes them, and G reads entries until the position reaches the bound, assigning by number, then
 * constructs the response. The Creator methods createFromParcel and newArray forward to G and ct.
 */
package com.google.android.gms.drive.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a$a;

public class o
  implements Parcelable.Creator
{
  static void a(OnSyncMoreResponse response, Parcel parcel, int flags)
  {
    int start = com.google.android.gms.common.internal.safeparcel.b.n(parcel);
    com.google.android.gms.common.internal.safeparcel.b.c(parcel, 1, response.Uk);
    com.google.android.gms.common.internal.safeparcel.b.a(parcel, 2, response.WO);
    com.google.android.gms.common.internal.safeparcel.b.G(parcel, start);
  }

  public OnSyncMoreResponse G(Parcel parcel)
  {
    int versionCode = 0;
    int end = com.google.android.gms.common.internal.safeparcel.a.m(parcel);
    // With no entry 2 in the parcel, the response is built with false. With no entry 1,
    // versionCode is 0.
    boolean flag = false;
    while (parcel.dataPosition() < end)
    {
      int header = com.google.android.gms.common.internal.safeparcel.a.l(parcel);
      switch (com.google.android.gms.common.internal.safeparcel.a.ca(header))
      {
      // Any number other than 1 or 2 goes through this branch, so extra entries do not stop the
      // read.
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
    // A position left short of end or past it makes G throw a$a rather than return.
    if (parcel.dataPosition() != end)
      throw new a$a("Overread allowed size end=" + end, parcel);
    return new OnSyncMoreResponse(versionCode, flag);
  }

  @Override
  public Object createFromParcel(Parcel parcel)
  {
    return G(parcel);
  }

  public OnSyncMoreResponse[] ct(int size)
  {
    return new OnSyncMoreResponse[size];
  }

  @Override
  public Object[] newArray(int size)
  {
    return ct(size);
  }
}
