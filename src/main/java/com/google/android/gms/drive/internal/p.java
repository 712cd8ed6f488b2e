/*
 * Converts OpenContentsRequest to and from a Parcel with three numbered entries: an int, a DriveId
 * and a second int. a writes them in the order 1, 2, 3, and H reads them in any order by number.
 * The constructor then receives versionCode, driveId and mode. createFromParcel and newArray
 * forward to H and cu.
 */
package com.google.android.gms.drive.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a$a;
import com.google.android.gms.drive.DriveId;

public class p
  implements Parcelable.Creator
{
  static void a(OpenContentsRequest request, Parcel parcel, int flags)
  {
    int start = com.google.android.gms.common.internal.safeparcel.b.n(parcel);
    com.google.android.gms.common.internal.safeparcel.b.c(parcel, 1, request.Uk);
    // Only the DriveId entry is given flags, since it is the one nested parcelable value here.
    com.google.android.gms.common.internal.safeparcel.b.a(parcel, 2, request.Wr, flags, false);
    com.google.android.gms.common.internal.safeparcel.b.c(parcel, 3, request.VS);
    com.google.android.gms.common.internal.safeparcel.b.G(parcel, start);
  }

  public OpenContentsRequest H(Parcel parcel)
  {
    int end = com.google.android.gms.common.internal.safeparcel.a.m(parcel);
    // Both ints default to 0. A parcel carrying only entries 1 and 2 therefore yields mode 0.
    int mode = 0;
    int versionCode = 0;
    DriveId driveId = null;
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
        driveId = (DriveId)com.google.android.gms.common.internal.safeparcel.a.a(parcel, header, DriveId.CREATOR);
        break;
      case 3:
        // Entry 3 is read with the same int reader as entry 1, so only the number tells
        // versionCode and mode apart. Swapping 1 and 3 in the writer would swap the values.
        mode = com.google.android.gms.common.internal.safeparcel.a.k(parcel, header);
      }
    }
    // A mismatch between the final position and end throws a$a.
    if (parcel.dataPosition() != end)
      throw new a$a("Overread allowed size end=" + end, parcel);
    return new OpenContentsRequest(versionCode, driveId, mode);
  }

  @Override
  public Object createFromParcel(Parcel parcel)
  {
    return H(parcel);
  }

  public OpenContentsRequest[] cu(int size)
  {
    return new OpenContentsRequest[size];
  }

  @Override
  public Object[] newArray(int size)
  {
    return cu(size);
  }
}
