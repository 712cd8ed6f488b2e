/*
 * Converts OnStorageStatsResponse to and from a Parcel. a writes an int as entry 1 and a nested
 * StorageStats as entry 2, passing flags along for the nested value. F reads the entries back by
 * number and builds the response. createFromParcel and newArray, from Parcelable.Creator, delegate
 * to F and cs.
 */
package com.google.android.gms.drive.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a$a;
import com.google.android.gms.drive.StorageStats;

public class n
  implements Parcelable.Creator
{
  static void a(OnStorageStatsResponse response, Parcel parcel, int flags)
  {
    int start = com.google.android.gms.common.internal.safeparcel.b.n(parcel);
    com.google.android.gms.common.internal.safeparcel.b.c(parcel, 1, response.Uk);
    com.google.android.gms.common.internal.safeparcel.b.a(parcel, 2, response.WS, flags, false);
    com.google.android.gms.common.internal.safeparcel.b.G(parcel, start);
  }

  public OnStorageStatsResponse F(Parcel parcel)
  {
    int end = com.google.android.gms.common.internal.safeparcel.a.m(parcel);
    int versionCode = 0;
    // stats stays null unless entry 2 is present, so callers of F can receive a response without
    // storage data.
    StorageStats stats = null;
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
        // StorageStats.CREATOR is handed to the read call and the result is cast. Any other type
        // coming back would raise ClassCastException here.
        stats = (StorageStats)com.google.android.gms.common.internal.safeparcel.a.a(parcel, header, StorageStats.CREATOR);
      }
    }
    // When the loop stops away from end, a$a is thrown naming the bound, for example end=64.
    if (parcel.dataPosition() != end)
      throw new a$a("Overread allowed size end=" + end, parcel);
    return new OnStorageStatsResponse(versionCode, stats);
  }

  @Override
  public Object createFromParcel(Parcel parcel)
  {
    return F(parcel);
  }

  public OnStorageStatsResponse[] cs(int size)
  {
    return new OnStorageStatsResponse[size];
  }

  @Override
  public Object[] newArray(int size)
  {
    // Forwards to cs, so the array has the runtime type OnStorageStatsResponse[] even though it is
    // declared as Object[].
    return cs(size);
  }
}
