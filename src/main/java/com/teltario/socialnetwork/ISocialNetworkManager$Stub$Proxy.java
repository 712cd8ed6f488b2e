package com.teltario.socialnetwork;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.teltario.socialnetwork.callback.CurrentLoginResponse;
import com.teltario.socialnetwork.callback.ISocialNetworkManagerCallback;
import com.teltario.socialnetwork.model.Version;
import com.teltario.socialnetwork.parameter.limitation.CommentTimeLimitation;
import com.teltario.socialnetwork.parameter.limitation.PhotoTimeLimitation;
import com.teltario.socialnetwork.parameter.limitation.StreamTimeLimitation;
import com.teltario.socialnetwork.parameter.limitation.UserListTimeLimitation;

import java.util.List;

/**
 * Client-side implementation used when the binder belongs to another process. Each method writes
 * the interface token, then the arguments in declaration order. It then sends a blocking
 * transaction and reads the exception header before any result.
 */
class ISocialNetworkManager$Stub$Proxy
  implements ISocialNetworkManager
{
  /**
   * Binder of the remote stub; every call goes through its transact.
   */
  private IBinder mRemote;
  
  ISocialNetworkManager$Stub$Proxy(IBinder remote)
  {
    this.mRemote = remote;
  }
  
  @Override
  public IBinder asBinder()
  {
    return this.mRemote;
  }
  
  public String getInterfaceDescriptor()
  {
    // Must equal the stub's DESCRIPTOR, because the stub's enforceInterface rejects any other
    // token.
    return "com.teltario.socialnetwork.ISocialNetworkManager";
  }
  
  @Override
  public void social00000000(int number, String text)
    throws RemoteException
  {
    // Both parcels come from the shared pool. They are returned in finally, so they are released
    // even when transact or readException throws.
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      // The token goes first so the stub can check it before reading any argument.
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      data.writeString(text);
      // Flags 0 makes this a blocking call that waits for the reply. Code 1 must match case 1 in
      // the stub's onTransact.
      this.mRemote.transact(1, data, reply, 0);
      // Rethrows on this thread any exception the stub wrote into the reply. Without it, a remote
      // failure would look like success.
      reply.readException();
      return;
    }
    finally
    {
      // Neither parcel may be touched after recycle; returning the data parcel after the reply has
      // no further effect on the call.
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000001(int number, String text)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      data.writeString(text);
      this.mRemote.transact(2, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000002(int number, String text)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      data.writeString(text);
      this.mRemote.transact(3, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public boolean social00000003(int number, String text)
    throws RemoteException
  {
    // Defaults to false; only a nonzero int in the reply makes it true.
    boolean result = false;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      data.writeString(text);
      this.mRemote.transact(4, data, reply, 0);
      reply.readException();
      // Must come after readException, because the reply starts with the exception header.
      if (reply.readInt() != 0) {
        result = true;
      }
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public CurrentLoginResponse social00000004()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      this.mRemote.transact(5, data, reply, 0);
      reply.readException();
      CurrentLoginResponse response;
      // A leading 0 means the remote returned null and no object bytes follow. Otherwise CREATOR
      // reads the object from the current position.
      if (reply.readInt() != 0) {
        response = CurrentLoginResponse.CREATOR.createFromParcel(reply);
      } else {
        response = null;
      }
      return response;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000005(int number, UserListTimeLimitation limitation)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      // Presence marker: 1 followed by the object's own encoding, or 0 alone. The stub reads the
      // same marker to decide whether to call CREATOR, so both sides must agree.
      if (limitation != null)
      {
        data.writeInt(1);
        // Passes flags 0 for an argument. The stub's return path passes 1 instead, which marks the
        // object as a return value.
        limitation.writeToParcel(data, 0);
      }
      else
      {
        data.writeInt(0);
      }
      this.mRemote.transact(6, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000006(int number)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      this.mRemote.transact(7, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000007(int number, StreamTimeLimitation limitation)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      if (limitation != null)
      {
        data.writeInt(1);
        limitation.writeToParcel(data, 0);
      }
      else
      {
        data.writeInt(0);
      }
      this.mRemote.transact(8, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000008(int number, String text, StreamTimeLimitation limitation)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      data.writeString(text);
      if (limitation != null)
      {
        data.writeInt(1);
        limitation.writeToParcel(data, 0);
      }
      else
      {
        data.writeInt(0);
      }
      // Code 9 pairs with case 9 in the stub. The string is written before the presence marker, in
      // the same order the stub reads it.
      this.mRemote.transact(9, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000009(int number, UserListTimeLimitation limitation)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      if (limitation != null)
      {
        data.writeInt(1);
        limitation.writeToParcel(data, 0);
      }
      else
      {
        data.writeInt(0);
      }
      this.mRemote.transact(10, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000010(int number, StreamTimeLimitation limitation)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      if (limitation != null)
      {
        data.writeInt(1);
        limitation.writeToParcel(data, 0);
      }
      else
      {
        data.writeInt(0);
      }
      this.mRemote.transact(11, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000011(int number, String text)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      data.writeString(text);
      this.mRemote.transact(12, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000012(int number, StreamTimeLimitation limitation)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      if (limitation != null)
      {
        data.writeInt(1);
        limitation.writeToParcel(data, 0);
      }
      else
      {
        data.writeInt(0);
      }
      this.mRemote.transact(13, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000013(int number, StreamTimeLimitation limitation)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      if (limitation != null)
      {
        data.writeInt(1);
        limitation.writeToParcel(data, 0);
      }
      else
      {
        data.writeInt(0);
      }
      this.mRemote.transact(14, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000014(int number)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      this.mRemote.transact(15, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000015(int number, String text)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      data.writeString(text);
      this.mRemote.transact(16, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000016(int number, String text1, String text2)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      data.writeString(text1);
      data.writeString(text2);
      this.mRemote.transact(17, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000017(int number, String text)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      data.writeString(text);
      this.mRemote.transact(18, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000018(int number, String text1, String text2)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      data.writeString(text1);
      data.writeString(text2);
      this.mRemote.transact(19, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000019(int number, String text1, String text2)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      data.writeString(text1);
      data.writeString(text2);
      this.mRemote.transact(20, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000020(int number, String text1, String text2, String text3)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      data.writeString(text1);
      data.writeString(text2);
      data.writeString(text3);
      this.mRemote.transact(21, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000021(int number, String text1, String text2, String[] texts)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      data.writeString(text1);
      data.writeString(text2);
      // A null array is written as length -1, and createStringArray on the stub turns that back
      // into null.
      data.writeStringArray(texts);
      this.mRemote.transact(22, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000022(int number, String text, boolean flag)
    throws RemoteException
  {
    int i = 0;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      data.writeString(text);
      // The boolean is written as an int, 1 for true and 0 for false. The stub treats any nonzero
      // value as true.
      if (flag) {
        i = 1;
      }
      data.writeInt(i);
      this.mRemote.transact(23, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000023(int number, String text, boolean flag)
    throws RemoteException
  {
    int i = 0;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      data.writeString(text);
      if (flag) {
        i = 1;
      }
      data.writeInt(i);
      this.mRemote.transact(24, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000024(int number1, String text, int number2, boolean flag)
    throws RemoteException
  {
    // Holds the encoded boolean; it stays 0 unless the flag is set.
    int i = 0;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number1);
      data.writeString(text);
      // The second int follows the string, so the int, string, int, boolean order has to match
      // case 25 in the stub.
      data.writeInt(number2);
      if (flag) {
        i = 1;
      }
      data.writeInt(i);
      this.mRemote.transact(25, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000025(int number, String text, boolean flag)
    throws RemoteException
  {
    int i = 0;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      data.writeString(text);
      if (flag) {
        i = 1;
      }
      data.writeInt(i);
      this.mRemote.transact(26, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000026(int number, String text)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      data.writeString(text);
      this.mRemote.transact(27, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000027(int number1, String text, double value1, double value2, int number2, int number3)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number1);
      data.writeString(text);
      // Each double takes eight bytes. The stub reads both back at the same position, before the
      // two trailing ints.
      data.writeDouble(value1);
      data.writeDouble(value2);
      data.writeInt(number2);
      data.writeInt(number3);
      this.mRemote.transact(28, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000028(int number, String text, UserListTimeLimitation limitation)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      data.writeString(text);
      if (limitation != null)
      {
        data.writeInt(1);
        limitation.writeToParcel(data, 0);
      }
      else
      {
        data.writeInt(0);
      }
      this.mRemote.transact(29, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000029(int number, String text, UserListTimeLimitation limitation)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      data.writeString(text);
      if (limitation != null)
      {
        data.writeInt(1);
        limitation.writeToParcel(data, 0);
      }
      else
      {
        data.writeInt(0);
      }
      this.mRemote.transact(30, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000030(int number, String text, CommentTimeLimitation limitation)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      data.writeString(text);
      if (limitation != null)
      {
        data.writeInt(1);
        limitation.writeToParcel(data, 0);
      }
      else
      {
        data.writeInt(0);
      }
      this.mRemote.transact(31, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000031(int number, String text1, String text2, CommentTimeLimitation limitation)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      data.writeString(text1);
      data.writeString(text2);
      if (limitation != null)
      {
        data.writeInt(1);
        limitation.writeToParcel(data, 0);
      }
      else
      {
        data.writeInt(0);
      }
      this.mRemote.transact(32, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000032(int number, String text)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      data.writeString(text);
      this.mRemote.transact(33, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000033(int number, String text1, String text2)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      data.writeString(text1);
      data.writeString(text2);
      this.mRemote.transact(34, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000034(int number, String text1, String text2)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      data.writeString(text1);
      data.writeString(text2);
      this.mRemote.transact(35, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000035(int number, String text1, String text2, PhotoTimeLimitation limitation)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      data.writeString(text1);
      data.writeString(text2);
      if (limitation != null)
      {
        data.writeInt(1);
        limitation.writeToParcel(data, 0);
      }
      else
      {
        data.writeInt(0);
      }
      this.mRemote.transact(36, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000036(int number1, int number2, String text1, String text2, int number3, String text3)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      // Two ints come first here, unlike most methods, which write the int followed by a string.
      data.writeInt(number1);
      data.writeInt(number2);
      data.writeString(text1);
      data.writeString(text2);
      data.writeInt(number3);
      data.writeString(text3);
      this.mRemote.transact(37, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000037(int number)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      this.mRemote.transact(38, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000038(int number)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      this.mRemote.transact(39, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000039(int number, String text, boolean flag)
    throws RemoteException
  {
    int i = 0;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      data.writeString(text);
      if (flag) {
        i = 1;
      }
      data.writeInt(i);
      this.mRemote.transact(40, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000040(int number, String text, boolean flag)
    throws RemoteException
  {
    int i = 0;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      data.writeString(text);
      if (flag) {
        i = 1;
      }
      data.writeInt(i);
      this.mRemote.transact(41, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000041(int number, String text1, String text2)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      data.writeString(text1);
      data.writeString(text2);
      this.mRemote.transact(42, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000042(int number, String text, boolean flag)
    throws RemoteException
  {
    int i = 0;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      data.writeString(text);
      if (flag) {
        i = 1;
      }
      data.writeInt(i);
      this.mRemote.transact(43, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000043(int number, String text1, String text2, String text3)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      data.writeString(text1);
      data.writeString(text2);
      data.writeString(text3);
      this.mRemote.transact(44, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000044(int number, String text1, String text2)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      data.writeString(text1);
      data.writeString(text2);
      this.mRemote.transact(45, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000045(int number)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      this.mRemote.transact(46, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000046(int number, String[] texts)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      // Null is encoded as length -1. An empty array is encoded as length 0 and arrives as an
      // empty array, not null.
      data.writeStringArray(texts);
      this.mRemote.transact(47, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000047(int number)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      this.mRemote.transact(48, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000048(int number, String text1, String text2, String text3)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      data.writeString(text1);
      data.writeString(text2);
      data.writeString(text3);
      this.mRemote.transact(49, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000049(int number)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      this.mRemote.transact(50, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000050(int number)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      this.mRemote.transact(51, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000051(int number, String text, boolean flag)
    throws RemoteException
  {
    int i = 0;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      data.writeString(text);
      if (flag) {
        i = 1;
      }
      data.writeInt(i);
      this.mRemote.transact(52, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000052(int number, String text, boolean flag)
    throws RemoteException
  {
    int i = 0;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      data.writeString(text);
      if (flag) {
        i = 1;
      }
      data.writeInt(i);
      this.mRemote.transact(53, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000053(int number, String text1, String text2)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      data.writeString(text1);
      data.writeString(text2);
      this.mRemote.transact(54, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000054(int number1, String text, int number2)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number1);
      data.writeString(text);
      data.writeInt(number2);
      this.mRemote.transact(55, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000055(int number, String text1, String text2)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      data.writeString(text1);
      data.writeString(text2);
      this.mRemote.transact(56, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000056(int number, String text1, String text2)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      data.writeString(text1);
      data.writeString(text2);
      this.mRemote.transact(57, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000057(int number, String text)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      data.writeString(text);
      this.mRemote.transact(58, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000058(int number)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      this.mRemote.transact(59, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000059(int number, List<String> texts)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      data.writeInt(number);
      // The stub rebuilds this with createStringArrayList, so the receiver works on a separate
      // list and changes there are not seen here.
      data.writeStringList(texts);
      this.mRemote.transact(60, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000060(ISocialNetworkManagerCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      // A null callback is written as a null binder rather than skipped, which keeps the stub's
      // single readStrongBinder aligned.
      IBinder binder = null;
      if (callback != null) {
        binder = callback.asBinder();
      }
      // A strong binder reference keeps the callback reachable for the remote side.
      data.writeStrongBinder(binder);
      this.mRemote.transact(61, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public void social00000061(ISocialNetworkManagerCallback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      IBinder binder = null;
      if (callback != null) {
        binder = callback.asBinder();
      }
      data.writeStrongBinder(binder);
      this.mRemote.transact(62, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
  
  @Override
  public Version social00000062(String text, Version version)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
      // This is the only method without a leading int; the string is written first.
      data.writeString(text);
      if (version != null)
      {
        data.writeInt(1);
        version.writeToParcel(data, 0);
      }
      else
      {
        data.writeInt(0);
      }
      // Code 63 is the highest code; the stub maps it to social00000062.
      this.mRemote.transact(63, data, reply, 0);
      reply.readException();
      Version result;
      // Result presence flag, mirrored by the stub writing 1 or 0 in case 63.
      if (reply.readInt() != 0) {
        result = Version.CREATOR.createFromParcel(reply);
      } else {
        result = null;
      }
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
}
