/*
 * Converts SetResourceParentsRequest to and from a Parcel with an int as entry 1, a DriveId as
 * entry 2 and a list as entry 3. a writes the list with a different call than the single DriveId,
 * and L reads it back with a list reader given DriveId.CREATOR. The resulting raw ArrayList goes
 * to the constructor. Parcelable.Creator calls forward to L and cy.
 */
package com.google.android.gms.drive.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a$a;
import com.google.android.gms.drive.DriveId;

import java.util.ArrayList;

public class t
  implements Parcelable.Creator
{
  static void a(SetResourceParentsRequest request, Parcel parcel, int flags)
  {
    int start = com.google.android.gms.common.internal.safeparcel.b.n(parcel);
    com.google.android.gms.common.internal.safeparcel.b.c(parcel, 1, request.Uk);
    com.google.android.gms.common.internal.safeparcel.b.a(parcel, 2, request.WV, flags, false);
    // The list entry is written with b.b, and L reads it back with a.c. Changing one of these
    // calls without the other breaks the pairing for entry 3.
    com.google.android.gms.common.internal.safeparcel.b.b(parcel, 3, request.WW, false);
    com.google.android.gms.common.internal.safeparcel.b.G(parcel, start);
  }

  public SetResourceParentsRequest L(Parcel parcel)
  {
    DriveId driveId = null;
    int end = com.google.android.gms.common.internal.safeparcel.a.m(parcel);
    int versionCode = 0;
    // parentIds stays null when entry 3 is absent, so the request can be built without a list.
    ArrayList parentIds = null;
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
        // The list reader receives DriveId.CREATOR, so the elements are read as DriveId values.
        parentIds = com.google.android.gms.common.internal.safeparcel.a.c(parcel, header, DriveId.CREATOR);
      }
    }
    // Finishing at any position other than end throws a$a, for example stopping at 96 when end is
    // 88.
    if (parcel.dataPosition() != end)
      throw new a$a("Overread allowed size end=" + end, parcel);
    return new SetResourceParentsRequest(versionCode, driveId, parentIds);
  }

  @Override
  public Object createFromParcel(Parcel parcel)
  {
    return L(parcel);
  }

  public SetResourceParentsRequest[] cy(int size)
  {
    return new SetResourceParentsRequest[size];
  }

  @Override
  public Object[] newArray(int size)
  {
    return cy(size);
  }
}
