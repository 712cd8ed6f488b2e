package com.teltario.socialnetwork;

import android.os.IInterface;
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
 * Binder contract shared by the proxy and the stub. Each method maps to one transaction code in
 * declaration order, starting at 1. Reordering, inserting or removing a method shifts the codes on
 * both sides, so a peer built from the old order would run the wrong method.
 */
public abstract interface ISocialNetworkManager
  extends IInterface
{
  /**
   * Every call is synchronous across processes and may throw RemoteException if the transaction
   * fails. The leading int is always the first argument on the wire.
   */
  public abstract void social00000000(int number, String text)
    throws RemoteException;
  
  public abstract void social00000001(int number, String text)
    throws RemoteException;
  
  public abstract void social00000002(int number, String text)
    throws RemoteException;
  
  /**
   * One of only three methods that return a value. The boolean travels as an int, 0 for false and
   * 1 for true.
   */
  public abstract boolean social00000003(int number, String text)
    throws RemoteException;
  
  /**
   * Takes no arguments and may return null; the reply carries a presence int before the object.
   */
  public abstract CurrentLoginResponse social00000004()
    throws RemoteException;
  
  /**
   * The limitation may be null. Null is sent as a single 0 marker with no object body.
   */
  public abstract void social00000005(int number, UserListTimeLimitation limitation)
    throws RemoteException;
  
  public abstract void social00000006(int number)
    throws RemoteException;
  
  public abstract void social00000007(int number, StreamTimeLimitation limitation)
    throws RemoteException;
  
  public abstract void social00000008(int number, String text, StreamTimeLimitation limitation)
    throws RemoteException;
  
  public abstract void social00000009(int number, UserListTimeLimitation limitation)
    throws RemoteException;
  
  public abstract void social00000010(int number, StreamTimeLimitation limitation)
    throws RemoteException;
  
  public abstract void social00000011(int number, String text)
    throws RemoteException;
  
  public abstract void social00000012(int number, StreamTimeLimitation limitation)
    throws RemoteException;
  
  public abstract void social00000013(int number, StreamTimeLimitation limitation)
    throws RemoteException;
  
  public abstract void social00000014(int number)
    throws RemoteException;
  
  public abstract void social00000015(int number, String text)
    throws RemoteException;
  
  public abstract void social00000016(int number, String text1, String text2)
    throws RemoteException;
  
  public abstract void social00000017(int number, String text)
    throws RemoteException;
  
  public abstract void social00000018(int number, String text1, String text2)
    throws RemoteException;
  
  public abstract void social00000019(int number, String text1, String text2)
    throws RemoteException;
  
  public abstract void social00000020(int number, String text1, String text2, String text3)
    throws RemoteException;
  
  /**
   * The array may be null. A Parcel string array encodes null as length -1, and the receiver gets
   * null back.
   */
  public abstract void social00000021(int number, String text1, String text2, String[] texts)
    throws RemoteException;
  
  public abstract void social00000022(int number, String text, boolean flag)
    throws RemoteException;
  
  public abstract void social00000023(int number, String text, boolean flag)
    throws RemoteException;
  
  public abstract void social00000024(int number1, String text, int number2, boolean flag)
    throws RemoteException;
  
  public abstract void social00000025(int number, String text, boolean flag)
    throws RemoteException;
  
  public abstract void social00000026(int number, String text)
    throws RemoteException;
  
  /**
   * The two doubles sit between the string and the trailing ints. Changing any parameter type
   * changes the byte layout the stub reads.
   */
  public abstract void social00000027(int number1, String text, double value1, double value2, int number2, int number3)
    throws RemoteException;
  
  public abstract void social00000028(int number, String text, UserListTimeLimitation limitation)
    throws RemoteException;
  
  public abstract void social00000029(int number, String text, UserListTimeLimitation limitation)
    throws RemoteException;
  
  public abstract void social00000030(int number, String text, CommentTimeLimitation limitation)
    throws RemoteException;
  
  public abstract void social00000031(int number, String text1, String text2, CommentTimeLimitation limitation)
    throws RemoteException;
  
  public abstract void social00000032(int number, String text)
    throws RemoteException;
  
  public abstract void social00000033(int number, String text1, String text2)
    throws RemoteException;
  
  public abstract void social00000034(int number, String text1, String text2)
    throws RemoteException;
  
  public abstract void social00000035(int number, String text1, String text2, PhotoTimeLimitation limitation)
    throws RemoteException;
  
  public abstract void social00000036(int number1, int number2, String text1, String text2, int number3, String text3)
    throws RemoteException;
  
  public abstract void social00000037(int number)
    throws RemoteException;
  
  public abstract void social00000038(int number)
    throws RemoteException;
  
  public abstract void social00000039(int number, String text, boolean flag)
    throws RemoteException;
  
  public abstract void social00000040(int number, String text, boolean flag)
    throws RemoteException;
  
  public abstract void social00000041(int number, String text1, String text2)
    throws RemoteException;
  
  public abstract void social00000042(int number, String text, boolean flag)
    throws RemoteException;
  
  public abstract void social00000043(int number, String text1, String text2, String text3)
    throws RemoteException;
  
  public abstract void social00000044(int number, String text1, String text2)
    throws RemoteException;
  
  public abstract void social00000045(int number)
    throws RemoteException;
  
  public abstract void social00000046(int number, String[] texts)
    throws RemoteException;
  
  public abstract void social00000047(int number)
    throws RemoteException;
  
  public abstract void social00000048(int number, String text1, String text2, String text3)
    throws RemoteException;
  
  public abstract void social00000049(int number)
    throws RemoteException;
  
  public abstract void social00000050(int number)
    throws RemoteException;
  
  public abstract void social00000051(int number, String text, boolean flag)
    throws RemoteException;
  
  public abstract void social00000052(int number, String text, boolean flag)
    throws RemoteException;
  
  public abstract void social00000053(int number, String text1, String text2)
    throws RemoteException;
  
  public abstract void social00000054(int number1, String text, int number2)
    throws RemoteException;
  
  public abstract void social00000055(int number, String text1, String text2)
    throws RemoteException;
  
  public abstract void social00000056(int number, String text1, String text2)
    throws RemoteException;
  
  public abstract void social00000057(int number, String text)
    throws RemoteException;
  
  public abstract void social00000058(int number)
    throws RemoteException;
  
  /**
   * The receiving side rebuilds this as a new ArrayList, so neither list identity nor the concrete
   * List type crosses the boundary.
   */
  public abstract void social00000059(int number, List<String> texts)
    throws RemoteException;
  
  /**
   * Only the callback's binder crosses. A null callback is sent as a null binder and arrives as
   * null.
   */
  public abstract void social00000060(ISocialNetworkManagerCallback callback)
    throws RemoteException;
  
  public abstract void social00000061(ISocialNetworkManagerCallback callback)
    throws RemoteException;
  
  /**
   * The argument and the result may each be null, and each is marked by a leading presence int.
   */
  public abstract Version social00000062(String text, Version version)
    throws RemoteException;
}
