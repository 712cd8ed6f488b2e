/*
 * Handles OnDownloadProgressResponse for Parcel transfer. a passes response.Uk as number 1 and the
 * values WK and WL as numbers 2 and 3, and x reads them back into versionCode and two longs for
 * the constructor.
 */
package com.google.android.gms.drive.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class f
  implements Parcelable.Creator
{
  static void a(OnDownloadProgressResponse response, Parcel parcel, int flags)
  {
    int start = com.google.android.gms.common.internal.safeparcel.b.n(parcel);
    com.google.android.gms.common.internal.safeparcel.b.c(parcel, 1, response.Uk);
    com.google.android.gms.common.internal.safeparcel.b.a(parcel, 2, response.WK);
    com.google.android.gms.common.internal.safeparcel.b.a(parcel, 3, response.WL);
    com.google.android.gms.common.internal.safeparcel.b.G(parcel, start);
  }
  
  public OnDownloadProgressResponse x(Parcel parcel)
  {
    int end = com.google.android.gms.common.internal.safeparcel.a.m(parcel);
    int versionCode = 0;
    // Both longs start at 0, so a parcel lacking number 2 or 3 gives 0 for that argument.
    long bytesExpected = 0L;
    long bytesDownloaded = 0L;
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
        // Number 2 fills bytesDownloaded, the second constructor argument, and number 3 fills
        // bytesExpected, the third, matching WK and WL in a. The locals are declared in the other
        // order, so keep the cases and the constructor call paired when editing.
        bytesDownloaded = com.google.android.gms.common.internal.safeparcel.a.m(parcel, header);
        break;
      case 3: 
        bytesExpected = com.google.android.gms.common.internal.safeparcel.a.m(parcel, header);
      }
    }
    // Ending anywhere but exactly at end throws a.a instead of returning a response.
    if (parcel.dataPosition() != end) {
      throw new com.google.android.gms.common.internal.safeparcel.a.a("Overread allowed size end=" + end, parcel);
    }
    return new OnDownloadProgressResponse(versionCode, bytesDownloaded, bytesExpected);
  }
  
  @Override
  public Object createFromParcel(Parcel parcel)
  {
    return x(parcel);
  }
  
  public OnDownloadProgressResponse[] ck(int size)
  {
    return new OnDownloadProgressResponse[size];
  }
  
  @Override
  public Object[] newArray(int size)
  {
    return ck(size);
  }
}
