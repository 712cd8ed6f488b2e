/*
 * Converts OnMetadataResponse objects to and from a Parcel. The static a writes an int under
 * number 1 and a MetadataBundle under number 2, and C rebuilds the object by matching those same
 * numbers, so the writer and the reader must be changed together. Android reaches C and cp through
 * the Parcelable.Creator methods createFromParcel and newArray.
 */
package com.google.android.gms.drive.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a$a;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;

public class k
  implements Parcelable.Creator
{
  static void a(OnMetadataResponse response, Parcel parcel, int flags)
  {
    // The int kept in start is handed to the closing call, so any new entry has to be written
    // between these two calls.
    int start = com.google.android.gms.common.internal.safeparcel.b.n(parcel);
    com.google.android.gms.common.internal.safeparcel.b.c(parcel, 1, response.Uk);
    com.google.android.gms.common.internal.safeparcel.b.a(parcel, 2, response.Wy, flags, false);
    com.google.android.gms.common.internal.safeparcel.b.G(parcel, start);
  }

  public OnMetadataResponse C(Parcel parcel)
  {
    int end = com.google.android.gms.common.internal.safeparcel.a.m(parcel);
    int versionCode = 0;
    // If number 2 never appears, the response is built with a null bundle, and versionCode stays 0
    // without number 1. A number seen twice keeps its last value.
    MetadataBundle bundle = null;
    while (parcel.dataPosition() < end)
    {
      int header = com.google.android.gms.common.internal.safeparcel.a.l(parcel);
      switch (com.google.android.gms.common.internal.safeparcel.a.ca(header))
      {
      // Numbers other than 1 and 2 land here, and the loop carries on instead of failing.
      default:
        com.google.android.gms.common.internal.safeparcel.a.f(parcel, header);
        break;
      case 1:
        versionCode = com.google.android.gms.common.internal.safeparcel.a.k(parcel, header);
        break;
      case 2:
        bundle = (MetadataBundle)com.google.android.gms.common.internal.safeparcel.a.a(parcel, header, MetadataBundle.CREATOR);
      }
    }
    // Stopping anywhere but end, for example at 120 when end is 112, throws a$a with the bound in
    // its message.
    if (parcel.dataPosition() != end)
      throw new a$a("Overread allowed size end=" + end, parcel);
    return new OnMetadataResponse(versionCode, bundle);
  }

  public OnMetadataResponse[] cp(int size)
  {
    return new OnMetadataResponse[size];
  }

  @Override
  public Object createFromParcel(Parcel parcel)
  {
    return C(parcel);
  }

  @Override
  public Object[] newArray(int size)
  {
    return cp(size);
  }
}
