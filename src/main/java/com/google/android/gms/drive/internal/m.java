/*
 * Maps OnResourceIdSetResponse to and from a Parcel. a takes the values from the accessors iU and
 * jr and writes them as entries 1 and 2, and E rebuilds the object from those entries. The
 * Parcelable.Creator methods forward to E and cr, returning results typed as Object because the
 * interface is used raw.
 */
package com.google.android.gms.drive.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a$a;

import java.util.ArrayList;

public class m
  implements Parcelable.Creator
{
  static void a(OnResourceIdSetResponse response, Parcel parcel, int flags)
  {
    int start = com.google.android.gms.common.internal.safeparcel.b.n(parcel);
    // Unlike the sibling writers, this one reads through accessor methods rather than fields, so
    // changes to those accessors change what is written.
    com.google.android.gms.common.internal.safeparcel.b.c(parcel, 1, response.iU());
    com.google.android.gms.common.internal.safeparcel.b.a(parcel, 2, response.jr(), false);
    com.google.android.gms.common.internal.safeparcel.b.G(parcel, start);
  }

  public OnResourceIdSetResponse E(Parcel parcel)
  {
    int end = com.google.android.gms.common.internal.safeparcel.a.m(parcel);
    int versionCode = 0;
    // This is a raw ArrayList. It stays null when number 2 is absent, and that null is passed to
    // the constructor.
    ArrayList list = null;
    while (parcel.dataPosition() < end)
    {
      int header = com.google.android.gms.common.internal.safeparcel.a.l(parcel);
      // The number taken from each header picks the branch. Numbers 1 and 2 match the numbers a
      // writes.
      switch (com.google.android.gms.common.internal.safeparcel.a.ca(header))
      {
      default:
        com.google.android.gms.common.internal.safeparcel.a.f(parcel, header);
        break;
      case 1:
        versionCode = com.google.android.gms.common.internal.safeparcel.a.k(parcel, header);
        break;
      case 2:
        list = com.google.android.gms.common.internal.safeparcel.a.b(parcel, header);
      }
    }
    // A final position that differs from end, whether short or past it, raises a$a.
    if (parcel.dataPosition() != end)
      throw new a$a("Overread allowed size end=" + end, parcel);
    return new OnResourceIdSetResponse(versionCode, list);
  }

  public OnResourceIdSetResponse[] cr(int size)
  {
    return new OnResourceIdSetResponse[size];
  }

  @Override
  public Object createFromParcel(Parcel parcel)
  {
    return E(parcel);
  }

  @Override
  public Object[] newArray(int size)
  {
    return cr(size);
  }
}
