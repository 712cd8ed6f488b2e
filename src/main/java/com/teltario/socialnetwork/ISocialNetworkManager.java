/*
 * Defines a Binder IPC contract of sixty-three calls together with both of its ends. Stub.Proxy
 * turns a call into a Parcel and sends it through an IBinder. On the receiving side,
 * Stub.onTransact reads the same values back and invokes the matching abstract method of a
 * subclass. Each call's transaction code is its declaration position plus one, and both ends write
 * and read arguments in one fixed order. Stub.asInterface chooses between the local Stub object
 * and a new Proxy. Nullable parcelables travel behind a 1-or-0 presence int and booleans as 1-or-0
 * ints; every call is two-way and waits for a reply holding an exception header and any return
 * value.
 */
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
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

/**
 * Every member throws RemoteException because a call through Stub.Proxy crosses a process boundary
 * and can fail in transport; a caller holding the local Stub gets direct Java calls instead.
 * Implementations must also supply asBinder from IInterface, which Stub and Proxy answer
 * differently.
 */
public abstract interface ISocialNetworkManager
  extends IInterface
{
  /**
   * Sent as transaction code 1: the int, then the String, which may be null since Parcel carries
   * null strings. The call returns nothing, so the reply holds only the exception header that the
   * receiver writes after the call succeeds.
   */
  public abstract void social00000000(int number, String text)
    throws RemoteException;
  
  /**
   * Code 2, with the same int-then-String layout as code 1; the two differ only in which abstract
   * method onTransact invokes, so swapping their case labels would route calls to the other
   * implementation without any error.
   */
  public abstract void social00000001(int number, String text)
    throws RemoteException;
  
  /**
   * Code 3; same int-then-String layout as codes 1 and 2, and it likewise waits for the reply
   * before returning.
   */
  public abstract void social00000002(int number, String text)
    throws RemoteException;
  
  /**
   * Code 4 and the first call with a result: the receiving side writes the boolean as 1 or 0 after
   * the exception header, and the caller maps any non-zero int back to true.
   */
  public abstract boolean social00000003(int number, String text)
    throws RemoteException;
  
  /**
   * Code 5, the only call with no arguments; the request holds just the interface token. The
   * result may be null: the reply carries a presence int of 0 for null, or 1 followed by the
   * object's own parcel layout.
   */
  public abstract CurrentLoginResponse social00000004()
    throws RemoteException;
  
  /**
   * Code 6: the int, then a presence int for the limitation, 1 followed by its fields when
   * non-null and 0 alone when null, so the receiver rebuilds null as null.
   */
  public abstract void social00000005(int number, UserListTimeLimitation limitation)
    throws RemoteException;
  
  /**
   * Code 7; only the int follows the interface token.
   */
  public abstract void social00000006(int number)
    throws RemoteException;
  
  /**
   * Code 8: the int, then the StreamTimeLimitation behind the same presence marker that code 6
   * uses for its limitation.
   */
  public abstract void social00000007(int number, StreamTimeLimitation limitation)
    throws RemoteException;
  
  /**
   * Code 9: the int and the String go first and the marked StreamTimeLimitation last; the receiver
   * reads them in exactly that order.
   */
  public abstract void social00000008(int number, String text, StreamTimeLimitation limitation)
    throws RemoteException;
  
  /**
   * Code 10, with the same int-plus-marked-UserListTimeLimitation layout as code 6.
   */
  public abstract void social00000009(int number, UserListTimeLimitation limitation)
    throws RemoteException;
  
  /**
   * Code 11, laid out like code 8: an int, then a StreamTimeLimitation behind a presence marker.
   */
  public abstract void social00000010(int number, StreamTimeLimitation limitation)
    throws RemoteException;
  
  /**
   * Code 12; the int, then the String, with no result.
   */
  public abstract void social00000011(int number, String text)
    throws RemoteException;
  
  /**
   * Code 13; an int and a marked StreamTimeLimitation, the layout shared with codes 8, 11 and 14.
   */
  public abstract void social00000012(int number, StreamTimeLimitation limitation)
    throws RemoteException;
  
  /**
   * Code 14; same layout as code 13, so only the transaction code tells the two apart on the
   * receiving side.
   */
  public abstract void social00000013(int number, StreamTimeLimitation limitation)
    throws RemoteException;
  
  /**
   * Code 15; a single int.
   */
  public abstract void social00000014(int number)
    throws RemoteException;
  
  /**
   * Code 16; the int, then the String.
   */
  public abstract void social00000015(int number, String text)
    throws RemoteException;
  
  /**
   * Code 17: the int, then the two strings in parameter order; exchanging text1 and text2 at
   * either end would swap them on the other.
   */
  public abstract void social00000016(int number, String text1, String text2)
    throws RemoteException;
  
  /**
   * Code 18; the int, then the String.
   */
  public abstract void social00000017(int number, String text)
    throws RemoteException;
  
  /**
   * Code 19; an int and two strings, read back in the order they were written.
   */
  public abstract void social00000018(int number, String text1, String text2)
    throws RemoteException;
  
  /**
   * Code 20; same int-and-two-strings layout as code 19.
   */
  public abstract void social00000019(int number, String text1, String text2)
    throws RemoteException;
  
  /**
   * Code 21: the int, followed by three strings in parameter order.
   */
  public abstract void social00000020(int number, String text1, String text2, String text3)
    throws RemoteException;
  
  /**
   * Code 22: the int, two strings, then the array as a length followed by each element; a null
   * array arrives as null, and an empty one arrives as an empty array.
   */
  public abstract void social00000021(int number, String text1, String text2, String[] texts)
    throws RemoteException;
  
  /**
   * Code 23: int, String, then the flag as an int, 1 for true and 0 for false; the receiver
   * accepts any non-zero value as true.
   */
  public abstract void social00000022(int number, String text, boolean flag)
    throws RemoteException;
  
  /**
   * Code 24; same int, String and flag layout as code 23.
   */
  public abstract void social00000023(int number, String text, boolean flag)
    throws RemoteException;
  
  /**
   * Code 25: number1, text, number2, then the flag as an int; both numbers are ints, so position
   * on the wire is the only thing that separates number1 from number2.
   */
  public abstract void social00000024(int number1, String text, int number2, boolean flag)
    throws RemoteException;
  
  /**
   * Code 26; an int, a String and the flag encoded as 1 or 0.
   */
  public abstract void social00000025(int number, String text, boolean flag)
    throws RemoteException;
  
  /**
   * Code 27; the int, then the String.
   */
  public abstract void social00000026(int number, String text)
    throws RemoteException;
  
  /**
   * Code 28: number1, text, the two doubles as 64-bit values, then number2 and number3; value1 and
   * value2 are told apart only by position, and so are number2 and number3.
   */
  public abstract void social00000027(int number1, String text, double value1, double value2, int number2, int number3)
    throws RemoteException;
  
  /**
   * Code 29: an int, a String, then the UserListTimeLimitation behind a presence marker.
   */
  public abstract void social00000028(int number, String text, UserListTimeLimitation limitation)
    throws RemoteException;
  
  /**
   * Code 30; same layout as code 29.
   */
  public abstract void social00000029(int number, String text, UserListTimeLimitation limitation)
    throws RemoteException;
  
  /**
   * Code 31: an int, a String, then a CommentTimeLimitation behind the 1-or-0 presence marker.
   */
  public abstract void social00000030(int number, String text, CommentTimeLimitation limitation)
    throws RemoteException;
  
  /**
   * Code 32: an int, two strings, then the marked CommentTimeLimitation.
   */
  public abstract void social00000031(int number, String text1, String text2, CommentTimeLimitation limitation)
    throws RemoteException;
  
  /**
   * Code 33; the int, then the String.
   */
  public abstract void social00000032(int number, String text)
    throws RemoteException;
  
  /**
   * Code 34; an int and two strings.
   */
  public abstract void social00000033(int number, String text1, String text2)
    throws RemoteException;
  
  /**
   * Code 35; an int and two strings, the same layout as code 34.
   */
  public abstract void social00000034(int number, String text1, String text2)
    throws RemoteException;
  
  /**
   * Code 36: an int, two strings, then a PhotoTimeLimitation behind the presence marker.
   */
  public abstract void social00000035(int number, String text1, String text2, PhotoTimeLimitation limitation)
    throws RemoteException;
  
  /**
   * Code 37, the widest mixed layout: number1, number2, text1, text2, number3, text3; the receiver
   * pairs ints and strings purely by this order.
   */
  public abstract void social00000036(int number1, int number2, String text1, String text2, int number3, String text3)
    throws RemoteException;
  
  /**
   * Code 38; a single int.
   */
  public abstract void social00000037(int number)
    throws RemoteException;
  
  /**
   * Code 39; a single int.
   */
  public abstract void social00000038(int number)
    throws RemoteException;
  
  /**
   * Code 40; an int, a String and the flag as 1 or 0.
   */
  public abstract void social00000039(int number, String text, boolean flag)
    throws RemoteException;
  
  /**
   * Code 41; same layout as code 40.
   */
  public abstract void social00000040(int number, String text, boolean flag)
    throws RemoteException;
  
  /**
   * Code 42; an int and two strings.
   */
  public abstract void social00000041(int number, String text1, String text2)
    throws RemoteException;
  
  /**
   * Code 43; an int, a String and the flag.
   */
  public abstract void social00000042(int number, String text, boolean flag)
    throws RemoteException;
  
  /**
   * Code 44; an int and three strings, in parameter order.
   */
  public abstract void social00000043(int number, String text1, String text2, String text3)
    throws RemoteException;
  
  /**
   * Code 45; an int and two strings.
   */
  public abstract void social00000044(int number, String text1, String text2)
    throws RemoteException;
  
  /**
   * Code 46; a single int.
   */
  public abstract void social00000045(int number)
    throws RemoteException;
  
  /**
   * Code 47: the int, then the array as a length and its elements; a null array comes back as
   * null.
   */
  public abstract void social00000046(int number, String[] texts)
    throws RemoteException;
  
  /**
   * Code 48; a single int.
   */
  public abstract void social00000047(int number)
    throws RemoteException;
  
  /**
   * Code 49; an int and three strings.
   */
  public abstract void social00000048(int number, String text1, String text2, String text3)
    throws RemoteException;
  
  /**
   * Code 50; a single int.
   */
  public abstract void social00000049(int number)
    throws RemoteException;
  
  /**
   * Code 51; a single int.
   */
  public abstract void social00000050(int number)
    throws RemoteException;
  
  /**
   * Code 52; an int, a String and the flag.
   */
  public abstract void social00000051(int number, String text, boolean flag)
    throws RemoteException;
  
  /**
   * Code 53; an int, a String and the flag.
   */
  public abstract void social00000052(int number, String text, boolean flag)
    throws RemoteException;
  
  /**
   * Code 54; an int and two strings.
   */
  public abstract void social00000053(int number, String text1, String text2)
    throws RemoteException;
  
  /**
   * Code 55: number1, text, number2, in that order.
   */
  public abstract void social00000054(int number1, String text, int number2)
    throws RemoteException;
  
  /**
   * Code 56; an int and two strings.
   */
  public abstract void social00000055(int number, String text1, String text2)
    throws RemoteException;
  
  /**
   * Code 57; an int and two strings.
   */
  public abstract void social00000056(int number, String text1, String text2)
    throws RemoteException;
  
  /**
   * Code 58; the int, then the String.
   */
  public abstract void social00000057(int number, String text)
    throws RemoteException;
  
  /**
   * Code 59; a single int.
   */
  public abstract void social00000058(int number)
    throws RemoteException;
  
  /**
   * Code 60: the int, then the list as a count and its strings. Over a Proxy, the receiver gets an
   * ArrayList built from the parcel; through the local Stub, it gets the caller's own list.
   */
  public abstract void social00000059(int number, List<String> texts)
    throws RemoteException;
  
  /**
   * Code 61: the callback travels as its strong binder, or as a null binder when callback is null.
   * The receiver wraps it with ISocialNetworkManagerCallback.Stub.asInterface, so calls on the
   * received object go back across to the object the sender passed.
   */
  public abstract void social00000060(ISocialNetworkManagerCallback callback)
    throws RemoteException;
  
  /**
   * Code 62; same binder-only layout as code 61.
   */
  public abstract void social00000061(ISocialNetworkManagerCallback callback)
    throws RemoteException;
  
  /**
   * Code 63: the String first, then the Version behind a presence marker. The result comes back
   * the same way, 0 for null or 1 followed by the Version's fields.
   */
  public abstract Version social00000062(String text, Version version)
    throws RemoteException;

    /**
     * Receiving end of the contract. A concrete subclass implements the abstract methods, and
     * Binder dispatches each incoming transaction to onTransact, which unpacks the arguments and
     * calls them. Stub also hands callers either itself or a Proxy through asInterface.
     */
    public static abstract class Stub
            extends Binder
            implements ISocialNetworkManager {
        /**
         * Codes run from 1, which is IBinder.FIRST_CALL_TRANSACTION, to 63, one per method in
         * declaration order. The case labels in onTransact and the code in each Proxy method
         * repeat these values as literals, so changing a value here means changing both of those
         * too.
         */
        static final int TRANSACTION_social00000000 = 1;
        static final int TRANSACTION_social00000001 = 2;
        static final int TRANSACTION_social00000002 = 3;
        static final int TRANSACTION_social00000003 = 4;
        static final int TRANSACTION_social00000004 = 5;
        static final int TRANSACTION_social00000005 = 6;
        static final int TRANSACTION_social00000006 = 7;
        static final int TRANSACTION_social00000007 = 8;
        static final int TRANSACTION_social00000008 = 9;
        static final int TRANSACTION_social00000009 = 10;
        static final int TRANSACTION_social00000010 = 11;
        static final int TRANSACTION_social00000011 = 12;
        static final int TRANSACTION_social00000012 = 13;
        static final int TRANSACTION_social00000013 = 14;
        static final int TRANSACTION_social00000014 = 15;
        static final int TRANSACTION_social00000015 = 16;
        static final int TRANSACTION_social00000016 = 17;
        static final int TRANSACTION_social00000017 = 18;
        static final int TRANSACTION_social00000018 = 19;
        static final int TRANSACTION_social00000019 = 20;
        static final int TRANSACTION_social00000020 = 21;
        static final int TRANSACTION_social00000021 = 22;
        static final int TRANSACTION_social00000022 = 23;
        static final int TRANSACTION_social00000023 = 24;
        static final int TRANSACTION_social00000024 = 25;
        static final int TRANSACTION_social00000025 = 26;
        static final int TRANSACTION_social00000026 = 27;
        static final int TRANSACTION_social00000027 = 28;
        static final int TRANSACTION_social00000028 = 29;
        static final int TRANSACTION_social00000029 = 30;
        static final int TRANSACTION_social00000030 = 31;
        static final int TRANSACTION_social00000031 = 32;
        static final int TRANSACTION_social00000032 = 33;
        static final int TRANSACTION_social00000033 = 34;
        static final int TRANSACTION_social00000034 = 35;
        static final int TRANSACTION_social00000035 = 36;
        static final int TRANSACTION_social00000036 = 37;
        static final int TRANSACTION_social00000037 = 38;
        static final int TRANSACTION_social00000038 = 39;
        static final int TRANSACTION_social00000039 = 40;
        static final int TRANSACTION_social00000040 = 41;
        static final int TRANSACTION_social00000041 = 42;
        static final int TRANSACTION_social00000042 = 43;
        static final int TRANSACTION_social00000043 = 44;
        static final int TRANSACTION_social00000044 = 45;
        static final int TRANSACTION_social00000045 = 46;
        static final int TRANSACTION_social00000046 = 47;
        static final int TRANSACTION_social00000047 = 48;
        static final int TRANSACTION_social00000048 = 49;
        static final int TRANSACTION_social00000049 = 50;
        static final int TRANSACTION_social00000050 = 51;
        static final int TRANSACTION_social00000051 = 52;
        static final int TRANSACTION_social00000052 = 53;
        static final int TRANSACTION_social00000053 = 54;
        static final int TRANSACTION_social00000054 = 55;
        static final int TRANSACTION_social00000055 = 56;
        static final int TRANSACTION_social00000056 = 57;
        static final int TRANSACTION_social00000057 = 58;
        static final int TRANSACTION_social00000058 = 59;
        static final int TRANSACTION_social00000059 = 60;
        static final int TRANSACTION_social00000060 = 61;
        static final int TRANSACTION_social00000061 = 62;
        static final int TRANSACTION_social00000062 = 63;
        /**
         * attachInterface, queryLocalInterface, enforceInterface, writeInterfaceToken and the
         * interface-query reply each spell this descriptor out as a literal. Every copy must stay
         * identical to this value, or token checks throw SecurityException.
         */
        private static final String DESCRIPTOR = "com.teltario.socialnetwork.ISocialNetworkManager";

        /**
         * Registers this object under the descriptor, which lets queryLocalInterface in
         * asInterface find it when the binder belongs to this process.
         */
        public Stub() {
            attachInterface(this, "com.teltario.socialnetwork.ISocialNetworkManager");
        }

        /**
         * Returns null for a null binder, the Stub itself when the binder was registered locally
         * by the constructor, and otherwise a new Proxy wrapping the binder. No Proxy is cached,
         * so two calls with the same remote binder give two distinct Proxy objects sharing one
         * IBinder.
         */
        public static ISocialNetworkManager asInterface(IBinder binder) {
            ISocialNetworkManager manager;
            if (binder == null) {
                manager = null;
            } else {
                IInterface localInterface = binder.queryLocalInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                // The instanceof test covers a local object registered under this descriptor that
                // does not implement the interface; such a binder is treated as remote and wrapped
                // in a Proxy.
                if ((localInterface == null) || (!(localInterface instanceof ISocialNetworkManager))) {
                    manager = new Proxy(binder);
                } else {
                    manager = (ISocialNetworkManager) localInterface;
                }
            }
            return manager;
        }

        /**
         * The Stub is its own binder, so asBinder on a local object returns the same object that
         * receives transactions.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Binder calls this for each incoming transaction. Each case checks the interface token,
         * reads the arguments in the exact order the matching Proxy method wrote them, calls the
         * abstract method, writes the no-exception header and then any result. Java evaluates
         * arguments left to right, which keeps the nested readInt and readString calls aligned
         * with the write order. Returns true for handled codes; unknown codes go to
         * Binder.onTransact.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // Starts true because every explicit case handles its code; only the default branch
            // can make it false.
            boolean handled = true;
            switch (code) {
                // Example: a Proxy call social00000000(5, "x") arrives as token, 5, "x"; this case
                // reads 5 and then "x" and calls the implementation with them.
                case 1:
                    // enforceInterface throws SecurityException when the caller's token names a
                    // different interface, so a mismatched request never reaches the
                    // implementation.
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    social00000000(data.readInt(), data.readString());
                    // Written only after the call returns; if the implementation throws, control
                    // leaves onTransact before this line and this case writes nothing further.
                    reply.writeNoException();
                    break;
                case 2:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    social00000001(data.readInt(), data.readString());
                    reply.writeNoException();
                    break;
                case 3:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    social00000002(data.readInt(), data.readString());
                    reply.writeNoException();
                    break;
                case 4: {
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    boolean result = social00000003(data.readInt(), data.readString());
                    reply.writeNoException();
                    // Booleans go back as 1 or 0 after the header; the Proxy reads that int and
                    // treats any non-zero value as true.
                    reply.writeInt(result ? 1 : 0);
                    break;
                }
                case 5: {
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    CurrentLoginResponse response = social00000004();
                    reply.writeNoException();
                    // A null result sends just 0; otherwise it sends 1 and then the object. Flag 1
                    // is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the write as a return
                    // value, while Proxy arguments use flag 0.
                    if (response != null) {
                        reply.writeInt(1);
                        response.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    break;
                }
                case 6:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    // The presence int is read first; 0 yields null and skips createFromParcel, so
                    // no limitation fields are consumed. Example: a null limitation sent as token,
                    // 4, 0 reaches the implementation as (4, null).
                    social00000005(data.readInt(),
                            data.readInt() != 0 ? UserListTimeLimitation.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    break;
                case 7:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    social00000006(data.readInt());
                    reply.writeNoException();
                    break;
                case 8:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    // Same marker rule as case 6, but with StreamTimeLimitation's CREATOR; using
                    // the wrong CREATOR would misread the fields that follow.
                    social00000007(data.readInt(),
                            data.readInt() != 0 ? StreamTimeLimitation.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    break;
                case 9:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    // Reads the int, the String, then the marker and the StreamTimeLimitation,
                    // matching the writes in social00000008.
                    social00000008(data.readInt(), data.readString(),
                            data.readInt() != 0 ? StreamTimeLimitation.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    break;
                case 10:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    social00000009(data.readInt(),
                            data.readInt() != 0 ? UserListTimeLimitation.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    break;
                case 11:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    social00000010(data.readInt(),
                            data.readInt() != 0 ? StreamTimeLimitation.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    break;
                case 12:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    social00000011(data.readInt(), data.readString());
                    reply.writeNoException();
                    break;
                case 13:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    social00000012(data.readInt(),
                            data.readInt() != 0 ? StreamTimeLimitation.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    break;
                case 14:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    social00000013(data.readInt(),
                            data.readInt() != 0 ? StreamTimeLimitation.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    break;
                case 15:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    social00000014(data.readInt());
                    reply.writeNoException();
                    break;
                case 16:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    social00000015(data.readInt(), data.readString());
                    reply.writeNoException();
                    break;
                case 17:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    social00000016(data.readInt(), data.readString(), data.readString());
                    reply.writeNoException();
                    break;
                case 18:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    social00000017(data.readInt(), data.readString());
                    reply.writeNoException();
                    break;
                case 19:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    social00000018(data.readInt(), data.readString(), data.readString());
                    reply.writeNoException();
                    break;
                case 20:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    social00000019(data.readInt(), data.readString(), data.readString());
                    reply.writeNoException();
                    break;
                case 21:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    social00000020(data.readInt(), data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    break;
                case 22:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    // createStringArray reads the length written by writeStringArray, then that
                    // many strings; a negative length gives null.
                    social00000021(data.readInt(), data.readString(), data.readString(), data.createStringArray());
                    reply.writeNoException();
                    break;
                case 23:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    // Any non-zero int becomes true, although the Proxy only ever sends 1 or 0.
                    social00000022(data.readInt(), data.readString(), data.readInt() != 0);
                    reply.writeNoException();
                    break;
                case 24:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    social00000023(data.readInt(), data.readString(), data.readInt() != 0);
                    reply.writeNoException();
                    break;
                case 25:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    // Example: social00000024(7, "a", 3, true) is written as 7, "a", 3, 1; this
                    // line reads 7, "a", 3 and then 1 != 0, so the implementation gets (7, "a", 3,
                    // true).
                    social00000024(data.readInt(), data.readString(), data.readInt(), data.readInt() != 0);
                    reply.writeNoException();
                    break;
                case 26:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    social00000025(data.readInt(), data.readString(), data.readInt() != 0);
                    reply.writeNoException();
                    break;
                case 27:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    social00000026(data.readInt(), data.readString());
                    reply.writeNoException();
                    break;
                case 28:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    // Reads two 64-bit doubles between the String and the last two ints, mirroring
                    // the writes in social00000027.
                    social00000027(data.readInt(), data.readString(), data.readDouble(), data.readDouble(),
                            data.readInt(), data.readInt());
                    reply.writeNoException();
                    break;
                case 29:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    social00000028(data.readInt(), data.readString(),
                            data.readInt() != 0 ? UserListTimeLimitation.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    break;
                case 30:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    social00000029(data.readInt(), data.readString(),
                            data.readInt() != 0 ? UserListTimeLimitation.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    break;
                case 31:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    social00000030(data.readInt(), data.readString(),
                            data.readInt() != 0 ? CommentTimeLimitation.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    break;
                case 32:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    social00000031(data.readInt(), data.readString(), data.readString(),
                            data.readInt() != 0 ? CommentTimeLimitation.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    break;
                case 33:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    social00000032(data.readInt(), data.readString());
                    reply.writeNoException();
                    break;
                case 34:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    social00000033(data.readInt(), data.readString(), data.readString());
                    reply.writeNoException();
                    break;
                case 35:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    social00000034(data.readInt(), data.readString(), data.readString());
                    reply.writeNoException();
                    break;
                case 36:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    social00000035(data.readInt(), data.readString(), data.readString(),
                            data.readInt() != 0 ? PhotoTimeLimitation.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    break;
                case 37:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    // Ints and strings alternate here as int, int, String, String, int, String;
                    // reading the wrong kind at any step would misalign every later value.
                    social00000036(data.readInt(), data.readInt(), data.readString(), data.readString(),
                            data.readInt(), data.readString());
                    reply.writeNoException();
                    break;
                case 38:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    social00000037(data.readInt());
                    reply.writeNoException();
                    break;
                case 39:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    social00000038(data.readInt());
                    reply.writeNoException();
                    break;
                case 40:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    social00000039(data.readInt(), data.readString(), data.readInt() != 0);
                    reply.writeNoException();
                    break;
                case 41:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    social00000040(data.readInt(), data.readString(), data.readInt() != 0);
                    reply.writeNoException();
                    break;
                case 42:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    social00000041(data.readInt(), data.readString(), data.readString());
                    reply.writeNoException();
                    break;
                case 43:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    social00000042(data.readInt(), data.readString(), data.readInt() != 0);
                    reply.writeNoException();
                    break;
                case 44:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    social00000043(data.readInt(), data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    break;
                case 45:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    social00000044(data.readInt(), data.readString(), data.readString());
                    reply.writeNoException();
                    break;
                case 46:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    social00000045(data.readInt());
                    reply.writeNoException();
                    break;
                case 47:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    // createStringArray rebuilds the String[] written by social00000046, or null
                    // if a null array was sent.
                    social00000046(data.readInt(), data.createStringArray());
                    reply.writeNoException();
                    break;
                case 48:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    social00000047(data.readInt());
                    reply.writeNoException();
                    break;
                case 49:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    social00000048(data.readInt(), data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    break;
                case 50:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    social00000049(data.readInt());
                    reply.writeNoException();
                    break;
                case 51:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    social00000050(data.readInt());
                    reply.writeNoException();
                    break;
                case 52:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    social00000051(data.readInt(), data.readString(), data.readInt() != 0);
                    reply.writeNoException();
                    break;
                case 53:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    social00000052(data.readInt(), data.readString(), data.readInt() != 0);
                    reply.writeNoException();
                    break;
                case 54:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    social00000053(data.readInt(), data.readString(), data.readString());
                    reply.writeNoException();
                    break;
                case 55:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    social00000054(data.readInt(), data.readString(), data.readInt());
                    reply.writeNoException();
                    break;
                case 56:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    social00000055(data.readInt(), data.readString(), data.readString());
                    reply.writeNoException();
                    break;
                case 57:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    social00000056(data.readInt(), data.readString(), data.readString());
                    reply.writeNoException();
                    break;
                case 58:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    social00000057(data.readInt(), data.readString());
                    reply.writeNoException();
                    break;
                case 59:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    social00000058(data.readInt());
                    reply.writeNoException();
                    break;
                case 60:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    // createStringArrayList returns a new ArrayList built from the count and
                    // strings written by writeStringList.
                    social00000059(data.readInt(), data.createStringArrayList());
                    reply.writeNoException();
                    break;
                case 61:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    // readStrongBinder yields the sender's callback binder, possibly null, and
                    // ISocialNetworkManagerCallback.Stub.asInterface wraps it for use on this
                    // side.
                    social00000060(ISocialNetworkManagerCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    break;
                case 62:
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    social00000061(ISocialNetworkManagerCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    break;
                case 63: {
                    data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                    // The String is read before the Version marker, the reverse of the usual
                    // int-first layout, matching social00000062 in the Proxy.
                    Version result = social00000062(data.readString(),
                            data.readInt() != 0 ? Version.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    // Same null-or-marked encoding as case 5, with flag 1 because this is a return
                    // value.
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    break;
                }
                // interface descriptor query
                case 1598968902:
                    // This code is IBinder.INTERFACE_TRANSACTION; the reply is the bare
                    // descriptor, with no token check and no exception header.
                    reply.writeString("com.teltario.socialnetwork.ISocialNetworkManager");
                    break;
                default:
                    // Binder.onTransact handles its other built-in codes and returns false for
                    // unknown ones, which becomes this method's result.
                    handled = super.onTransact(code, data, reply, flags);
                    break;
            }
            return handled;
        }

        /**
         * Client end used when the binder belongs to another process. Each method packs its
         * arguments into a fresh Parcel, sends it with the method's transaction code and unpacks
         * the reply.
         */
        static class Proxy
          implements ISocialNetworkManager
        {
          /**
           * The remote binder that all calls go through; it is set once at construction and shared
           * by every method of this Proxy.
           */
          private IBinder mRemote;

          Proxy(IBinder remote)
          {
            this.mRemote = remote;
          }

          @Override
          public IBinder asBinder()
          {
            // Returns the wrapped remote binder, not the Proxy, so passing this object on through
            // another Parcel sends the original binder.
            return this.mRemote;
          }

          /**
           * Answers from the local literal without any transaction, so it does not confirm what
           * the remote object actually implements.
           */
          public String getInterfaceDescriptor()
          {
            return "com.teltario.socialnetwork.ISocialNetworkManager";
          }

          /**
           * Pattern used by every method below: obtain request and reply parcels, write the token
           * and arguments, and transact with flags 0 so the thread blocks until the remote
           * onTransact returns. readException then rethrows any exception the receiver reported,
           * any result is read, and both parcels are recycled in finally.
           */
          @Override
          public void social00000000(int number, String text)
            throws RemoteException
          {
            // Parcels come from a pool; the finally block returns both of them even when transact
            // or readException throws.
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try
            {
              // The token written first is what enforceInterface checks on the other side.
              data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
              data.writeInt(number);
              data.writeString(text);
              // transact throws RemoteException, for example DeadObjectException when the remote
              // process has died.
              this.mRemote.transact(1, data, reply, 0);
              // readException reads the header written by the receiver and rethrows a reported
              // exception here, in the caller's thread.
              reply.readException();
              return;
            }
            finally
            {
              // After recycle the parcels must not be touched, so every read of reply happens
              // inside the try block.
              reply.recycle();
              data.recycle();
            }
          }

          /**
           * Code 2; same steps as social00000000, with an int and a String.
           */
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

          /**
           * Code 3; an int and a String, with nothing read back after the header.
           */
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

          /**
           * Code 4: after the header, reads one int and returns true for any non-zero value and
           * false for 0.
           */
          @Override
          public boolean social00000003(int number, String text)
            throws RemoteException
          {
            // Starts false, so a 0 in the reply leaves it false.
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

          /**
           * Code 5: writes only the token, then reads the presence int and builds a
           * CurrentLoginResponse only when that int is non-zero, returning null otherwise.
           */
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
              // The marker must be read before createFromParcel; skipping it would make the object
              // start reading its fields one int too early.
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

          /**
           * Code 6: writes the limitation behind a presence int, with flag 0 because it is an
           * argument and not a return value.
           */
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
              // The 1-or-0 marker lets the receiver tell null from an object without trying to
              // read fields.
              if (limitation != null)
              {
                data.writeInt(1);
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

          /**
           * Code 7; writes only the int after the token.
           */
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

          /**
           * Code 8; the int, then the StreamTimeLimitation behind a marker.
           */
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

          /**
           * Code 9; the int, the String, then the marked StreamTimeLimitation, the order that case
           * 9 reads.
           */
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

          /**
           * Code 10; the int, then a marked UserListTimeLimitation.
           */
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

          /**
           * Code 11; the int, then a marked StreamTimeLimitation.
           */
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

          /**
           * Code 12; an int and a String.
           */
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

          /**
           * Code 13; the int, then a marked StreamTimeLimitation.
           */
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

          /**
           * Code 14; the int, then a marked StreamTimeLimitation, the same bytes as code 13 under
           * a different code.
           */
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

          /**
           * Code 15; only the int follows the token, and the reply is checked for an exception and
           * nothing else.
           */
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

          /**
           * Code 16; an int and a String.
           */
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

          /**
           * Code 17; the int, then text1 and text2.
           */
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

          /**
           * Code 18; an int and a String.
           */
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

          /**
           * Code 19; an int and two strings.
           */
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

          /**
           * Code 20; an int and two strings.
           */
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

          /**
           * Code 21; an int and three strings.
           */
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

          /**
           * Code 22; an int, two strings, then the array through writeStringArray.
           */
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

          /**
           * Code 23; an int, a String and the flag.
           */
          @Override
          public void social00000022(int number, String text, boolean flag)
            throws RemoteException
          {
            // Holds the flag's wire form: it stays 0 for false and becomes 1 for true before it is
            // written.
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

          /**
           * Code 24; an int, a String, then the flag as 1 or 0.
           */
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

          /**
           * Code 25; number1, text, number2, then the flag as 1 or 0, the order that case 25
           * reads.
           */
          @Override
          public void social00000024(int number1, String text, int number2, boolean flag)
            throws RemoteException
          {
            int i = 0;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try
            {
              data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
              data.writeInt(number1);
              data.writeString(text);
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

          /**
           * Code 26; an int, a String and the flag.
           */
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

          /**
           * Code 27; an int and a String.
           */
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

          /**
           * Code 28; number1, text, both doubles, then number2 and number3.
           */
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

          /**
           * Code 29; an int, a String, then a marked UserListTimeLimitation.
           */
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

          /**
           * Code 30; same layout as code 29.
           */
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

          /**
           * Code 31; an int, a String, then a marked CommentTimeLimitation.
           */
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

          /**
           * Code 32; an int, two strings, then a marked CommentTimeLimitation.
           */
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

          /**
           * Code 33; an int and a String.
           */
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

          /**
           * Code 34; an int and two strings.
           */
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

          /**
           * Code 35; an int and two strings.
           */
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

          /**
           * Code 36; an int, two strings, then a marked PhotoTimeLimitation.
           */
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

          /**
           * Code 37; writes int, int, String, String, int, String, the mixed order that case 37
           * reads back.
           */
          @Override
          public void social00000036(int number1, int number2, String text1, String text2, int number3, String text3)
            throws RemoteException
          {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try
            {
              data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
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

          /**
           * Code 38; a single int after the token.
           */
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

          /**
           * Code 39; a single int after the token.
           */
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

          /**
           * Code 40; an int, a String and the flag.
           */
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

          /**
           * Code 41; an int, a String and the flag.
           */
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

          /**
           * Code 42; an int and two strings.
           */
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

          /**
           * Code 43; an int, a String and the flag.
           */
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

          /**
           * Code 44; an int and three strings.
           */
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

          /**
           * Code 45; an int and two strings.
           */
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

          /**
           * Code 46; a single int.
           */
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

          /**
           * Code 47; the int, then the array through writeStringArray.
           */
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

          /**
           * Code 48; a single int.
           */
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

          /**
           * Code 49; an int and three strings.
           */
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

          /**
           * Code 50; a single int.
           */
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

          /**
           * Code 51; a single int.
           */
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

          /**
           * Code 52; an int, a String and the flag.
           */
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

          /**
           * Code 53; an int, a String and the flag.
           */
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

          /**
           * Code 54; an int and two strings.
           */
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

          /**
           * Code 55; number1, text, then number2.
           */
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

          /**
           * Code 56; an int and two strings.
           */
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

          /**
           * Code 57; an int and two strings.
           */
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

          /**
           * Code 58; an int and a String.
           */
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

          /**
           * Code 59; a single int.
           */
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

          /**
           * Code 60; the int, then the list through writeStringList as a count followed by each
           * string.
           */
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

          /**
           * Code 61; sends the callback's binder, with no other arguments.
           */
          @Override
          public void social00000060(ISocialNetworkManagerCallback callback)
            throws RemoteException
          {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try
            {
              data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
              // Stays null for a null callback; writeStrongBinder then sends a null binder, which
              // the receiver reads back as null.
              IBinder binder = null;
              if (callback != null) {
                binder = callback.asBinder();
              }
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

          /**
           * Code 62; the same binder-only request as code 61.
           */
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

          /**
           * Code 63: writes the String, then the argument Version behind a marker with flag 0. It
           * reads a result Version behind its own marker and returns null when that marker is 0.
           */
          @Override
          public Version social00000062(String text, Version version)
            throws RemoteException
          {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try
            {
              data.writeInterfaceToken("com.teltario.socialnetwork.ISocialNetworkManager");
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
              this.mRemote.transact(63, data, reply, 0);
              reply.readException();
              Version result;
              // The result is read from reply inside the try block, before finally recycles the
              // parcel.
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
    }
}
