/*
 * Gives OnListEntriesResponse a Parcel form. a passes response.Uk, response.WP with flags, and the
 * value response.WO under numbers 1, 2 and 3. A reads them into versionCode, dataHolder through
 * DataHolder.CREATOR, and flag for the three-argument constructor.
 */
package com.google.android.gms.drive.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;

public class i
  implements Parcelable.Creator
{
  static void a(OnListEntriesResponse response, Parcel parcel, int flags)
  {
    int start = com.google.android.gms.common.internal.safeparcel.b.n(parcel);
    com.google.android.gms.common.internal.safeparcel.b.c(parcel, 1, response.Uk);
    com.google.android.gms.common.internal.safeparcel.b.a(parcel, 2, response.WP, flags, false);
    // The reader dispatches on the number in each header, not on the position of the entry, so
    // entry order here does not have to follow the constructor's argument order.
    com.google.android.gms.common.internal.safeparcel.b.a(parcel, 3, response.WO);
    com.google.android.gms.common.internal.safeparcel.b.G(parcel, start);
  }
  
  public OnListEntriesResponse A(Parcel parcel)
  {
    // flag starts false and dataHolder starts null, and the response gets these values when number
    // 3 or number 2 never appears.
    boolean flag = false;
    int end = com.google.android.gms.common.internal.safeparcel.a.m(parcel);
    int versionCode = 0;
    DataHolder dataHolder = null;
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
        dataHolder = (DataHolder)com.google.android.gms.common.internal.safeparcel.a.a(parcel, header,
            DataHolder.CREATOR);
        break;
      case 3: 
        flag = com.google.android.gms.common.internal.safeparcel.a.g(parcel, header);
      }
    }
    // Unless the loop ends exactly at end, a.a is thrown and nothing is returned.
    if (parcel.dataPosition() != end) {
      throw new com.google.android.gms.common.internal.safeparcel.a.a("Overread allowed size end=" + end, parcel);
    }
    return new OnListEntriesResponse(versionCode, dataHolder, flag);
  }
  
  @Override
  public Object createFromParcel(Parcel parcel)
  {
    return A(parcel);
  }
  
  public OnListEntriesResponse[] cn(int size)
  {
    return new OnListEntriesResponse[size];
  }
  
  @Override
  public Object[] newArray(int size)
  {
    return cn(size);
  }
}
