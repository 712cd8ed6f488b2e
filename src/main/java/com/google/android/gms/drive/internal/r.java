package com.google.android.gms.drive.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a$a;
import com.google.android.gms.drive.query.Query;

public class r
  implements Parcelable.Creator
{
  static void a(QueryRequest request, Parcel parcel, int flags)
  {
    int start = com.google.android.gms.common.internal.safeparcel.b.n(parcel);
    com.google.android.gms.common.internal.safeparcel.b.c(parcel, 1, request.Uk);
    com.google.android.gms.common.internal.safeparcel.b.a(parcel, 2, request.WU, flags, false);
    com.google.android.gms.common.internal.safeparcel.b.G(parcel, start);
  }

  public QueryRequest J(Parcel parcel)
  {
    int end = com.google.android.gms.common.internal.safeparcel.a.m(parcel);
    int versionCode = 0;
    Query query = null;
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
        query = (Query)com.google.android.gms.common.internal.safeparcel.a.a(parcel, header, Query.CREATOR);
      }
    }
    if (parcel.dataPosition() != end)
      throw new a$a("Overread allowed size end=" + end, parcel);
    return new QueryRequest(versionCode, query);
  }

  @Override
  public Object createFromParcel(Parcel parcel)
  {
    return J(parcel);
  }

  public QueryRequest[] cw(int size)
  {
    return new QueryRequest[size];
  }

  @Override
  public Object[] newArray(int size)
  {
    return cw(size);
  }
}
