package com.google.android.gms.drive.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a$a;
import com.google.android.gms.drive.DriveId;

public class q
  implements Parcelable.Creator
{
  static void a(OpenFileIntentSenderRequest request, Parcel parcel, int flags)
  {
    int start = com.google.android.gms.common.internal.safeparcel.b.n(parcel);
    com.google.android.gms.common.internal.safeparcel.b.c(parcel, 1, request.Uk);
    // The String and String array entries take no flags. Only the DriveId entry on the next line
    // receives them.
    com.google.android.gms.common.internal.safeparcel.b.a(parcel, 2, request.Wx, false);
    com.google.android.gms.common.internal.safeparcel.b.a(parcel, 3, request.WT, false);
    com.google.android.gms.common.internal.safeparcel.b.a(parcel, 4, request.WA, flags, false);
    com.google.android.gms.common.internal.safeparcel.b.G(parcel, start);
  }

  public OpenFileIntentSenderRequest I(Parcel parcel)
  {
    int end = com.google.android.gms.common.internal.safeparcel.a.m(parcel);
    // All three object locals start as null, so any missing entry among 2, 3 and 4 reaches the
    // constructor as null.
    String[] strings = null;
    int versionCode = 0;
    DriveId driveId = null;
    String str = null;
    while (parcel.dataPosition() < end)
    {
      int header = com.google.android.gms.common.internal.safeparcel.a.l(parcel);
      switch (com.google.android.gms.common.internal.safeparcel.a.ca(header))
      {
      default:
        // Unknown numbers, such as a 5 from a newer writer, come here and the loop continues.
        com.google.android.gms.common.internal.safeparcel.a.f(parcel, header);
        break;
      case 1:
        versionCode = com.google.android.gms.common.internal.safeparcel.a.k(parcel, header);
        break;
      case 2:
        str = com.google.android.gms.common.internal.safeparcel.a.s(parcel, header);
        break;
      case 3:
        strings = com.google.android.gms.common.internal.safeparcel.a.a(parcel, header);
        break;
      case 4:
        driveId = (DriveId)com.google.android.gms.common.internal.safeparcel.a.a(parcel, header, DriveId.CREATOR);
      }
    }
    // If reading ends away from end, a$a is thrown with the bound in the message.
    if (parcel.dataPosition() != end)
      throw new a$a("Overread allowed size end=" + end, parcel);
    // The argument order (versionCode, str, strings, driveId) follows the entry numbers 1, 2, 3,
    // 4.
    return new OpenFileIntentSenderRequest(versionCode, str, strings, driveId);
  }

  @Override
  public Object createFromParcel(Parcel parcel)
  {
    return I(parcel);
  }

  public OpenFileIntentSenderRequest[] cv(int size)
  {
    return new OpenFileIntentSenderRequest[size];
  }

  @Override
  public Object[] newArray(int size)
  {
    return cv(size);
  }
}
