/*
 * Lets OnListParentsResponse cross a Parcel. a passes response.Uk as number 1 and response.WQ,
 * with flags, as number 2, and B reads them into versionCode and a DataHolder made by
 * DataHolder.CREATOR.
 */
package com.google.android.gms.drive.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;

public class j
  implements Parcelable.Creator
{
  static void a(OnListParentsResponse response, Parcel parcel, int flags)
  {
    int start = com.google.android.gms.common.internal.safeparcel.b.n(parcel);
    com.google.android.gms.common.internal.safeparcel.b.c(parcel, 1, response.Uk);
    com.google.android.gms.common.internal.safeparcel.b.a(parcel, 2, response.WQ, flags, false);
    com.google.android.gms.common.internal.safeparcel.b.G(parcel, start);
  }
  
  public OnListParentsResponse B(Parcel parcel)
  {
    int end = com.google.android.gms.common.internal.safeparcel.a.m(parcel);
    int versionCode = 0;
    DataHolder dataHolder = null;
    // Entries are read until dataPosition reaches end. A number seen twice keeps the later value,
    // and an absent one leaves 0 or null.
    while (parcel.dataPosition() < end)
    {
      int header = com.google.android.gms.common.internal.safeparcel.a.l(parcel);
      switch (com.google.android.gms.common.internal.safeparcel.a.ca(header))
      {
      // Any number besides 1 and 2 is handed to f, and its value is not kept.
      default: 
        com.google.android.gms.common.internal.safeparcel.a.f(parcel, header);
        break;
      case 1: 
        versionCode = com.google.android.gms.common.internal.safeparcel.a.k(parcel, header);
        break;
      case 2: 
        dataHolder = (DataHolder)com.google.android.gms.common.internal.safeparcel.a.a(parcel, header,
            DataHolder.CREATOR);
      }
    }
    // A position that is not exactly end throws a.a, carrying end in its message.
    if (parcel.dataPosition() != end) {
      throw new com.google.android.gms.common.internal.safeparcel.a.a("Overread allowed size end=" + end, parcel);
    }
    return new OnListParentsResponse(versionCode, dataHolder);
  }
  
  @Override
  public Object createFromParcel(Parcel parcel)
  {
    return B(parcel);
  }
  
  /**
   * Slots start as null.
   */
  public OnListParentsResponse[] co(int size)
  {
    return new OnListParentsResponse[size];
  }
  
  @Override
  public Object[] newArray(int size)
  {
    return co(size);
  }
}
