/*
 * Converts TrashResourceRequest to and from a Parcel with two numbered entries: an int as entry 1
 * and a DriveId as entry 2. a writes them from the fields Uk and Wr, and M reads them back by
 * number before calling the constructor. Android's Parcelable.Creator entry points
 * createFromParcel and newArray delegate to M and cz.
 */
package com.google.android.gms.drive.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a$a;
import com.google.android.gms.drive.DriveId;

public class u
  implements Parcelable.Creator
{
  static void a(TrashResourceRequest request, Parcel parcel, int flags)
  {
    int start = com.google.android.gms.common.internal.safeparcel.b.n(parcel);
    com.google.android.gms.common.internal.safeparcel.b.c(parcel, 1, request.Uk);
    com.google.android.gms.common.internal.safeparcel.b.a(parcel, 2, request.Wr, flags, false);
    com.google.android.gms.common.internal.safeparcel.b.G(parcel, start);
  }

  public TrashResourceRequest M(Parcel parcel)
  {
    int end = com.google.android.gms.common.internal.safeparcel.a.m(parcel);
    int versionCode = 0;
    // A parcel without entry 2 gives the request a null driveId, and without entry 1 versionCode
    // stays 0.
    DriveId driveId = null;
    while (parcel.dataPosition() < end)
    {
      int header = com.google.android.gms.common.internal.safeparcel.a.l(parcel);
      switch (com.google.android.gms.common.internal.safeparcel.a.ca(header))
      {
      default:
        // Entries numbered anything but 1 or 2 pass through here without stopping the loop.
        com.google.android.gms.common.internal.safeparcel.a.f(parcel, header);
        break;
      case 1:
        versionCode = com.google.android.gms.common.internal.safeparcel.a.k(parcel, header);
        break;
      case 2:
        driveId = (DriveId)com.google.android.gms.common.internal.safeparcel.a.a(parcel, header, DriveId.CREATOR);
      }
    }
    // A final position different from end throws a$a carrying the bound.
    if (parcel.dataPosition() != end)
      throw new a$a("Overread allowed size end=" + end, parcel);
    return new TrashResourceRequest(versionCode, driveId);
  }

  @Override
  public Object createFromParcel(Parcel parcel)
  {
    return M(parcel);
  }

  /**
   * The array holds nulls of the requested length, and a negative length throws
   * NegativeArraySizeException.
   */
  public TrashResourceRequest[] cz(int size)
  {
    return new TrashResourceRequest[size];
  }

  @Override
  public Object[] newArray(int size)
  {
    return cz(size);
  }
}
