/*
 * Lets OnContentsResponse cross a Parcel. a passes response.Uk as number 1 and response.WJ, with
 * flags, as number 2, and w reads number 1 into versionCode and number 2, through
 * Contents.CREATOR, into contents.
 */
package com.google.android.gms.drive.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.Contents;

public class e
  implements Parcelable.Creator
{
  static void a(OnContentsResponse response, Parcel parcel, int flags)
  {
    int start = com.google.android.gms.common.internal.safeparcel.b.n(parcel);
    com.google.android.gms.common.internal.safeparcel.b.c(parcel, 1, response.Uk);
    com.google.android.gms.common.internal.safeparcel.b.a(parcel, 2, response.WJ, flags, false);
    // G gets the value n returned, so every field must be written before this call.
    com.google.android.gms.common.internal.safeparcel.b.G(parcel, start);
  }
  
  public OnContentsResponse w(Parcel parcel)
  {
    int end = com.google.android.gms.common.internal.safeparcel.a.m(parcel);
    int versionCode = 0;
    Contents contents = null;
    // A missing number leaves versionCode 0 or contents null, and the response is built with them
    // as they are.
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
        contents = (Contents)com.google.android.gms.common.internal.safeparcel.a.a(parcel, header, Contents.CREATOR);
      }
    }
    // Ending anywhere but exactly on end throws a.a, and the message includes end.
    if (parcel.dataPosition() != end) {
      throw new com.google.android.gms.common.internal.safeparcel.a.a("Overread allowed size end=" + end, parcel);
    }
    return new OnContentsResponse(versionCode, contents);
  }
  
  @Override
  public Object createFromParcel(Parcel parcel)
  {
    return w(parcel);
  }
  
  /**
   * New slots are null, and a negative size throws NegativeArraySizeException.
   */
  public OnContentsResponse[] cj(int size)
  {
    return new OnContentsResponse[size];
  }
  
  @Override
  public Object[] newArray(int size)
  {
    return cj(size);
  }
}
