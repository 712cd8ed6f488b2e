package com.teltario.socialnetwork;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.teltario.socialnetwork.callback.CurrentLoginResponse;
import com.teltario.socialnetwork.callback.ISocialNetworkManagerCallback$Stub;
import com.teltario.socialnetwork.model.Version;
import com.teltario.socialnetwork.parameter.limitation.CommentTimeLimitation;
import com.teltario.socialnetwork.parameter.limitation.PhotoTimeLimitation;
import com.teltario.socialnetwork.parameter.limitation.StreamTimeLimitation;
import com.teltario.socialnetwork.parameter.limitation.UserListTimeLimitation;

/**
 * Server-side base for the service. A subclass implements the methods, and onTransact unpacks each
 * incoming parcel and dispatches to them. The reply is written in the layout the proxy expects.
 */
public abstract class ISocialNetworkManager$Stub
        extends Binder
        implements ISocialNetworkManager {
    /**
     * Codes follow declaration order from 1. Each one must equal the number the proxy passes to
     * transact and the matching case label in onTransact.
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
     * The same string the proxy writes as its interface token and answers with for the interface
     * query.
     */
    private static final String DESCRIPTOR = "com.teltario.socialnetwork.ISocialNetworkManager";

    public ISocialNetworkManager$Stub() {
        // Registers this object under the descriptor, so queryLocalInterface returns it for
        // callers in the same process.
        attachInterface(this, "com.teltario.socialnetwork.ISocialNetworkManager");
    }

    /**
     * Returns null for a null binder and the object itself when it lives in this process.
     * Otherwise it returns a Proxy, so only cross-process calls pay for parceling.
     */
    public static ISocialNetworkManager asInterface(IBinder binder) {
        ISocialNetworkManager manager;
        if (binder == null) {
            manager = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.teltario.socialnetwork.ISocialNetworkManager");
            // The instanceof check guards against an object registered under the same descriptor
            // but of another type; that case falls back to a Proxy.
            if ((localInterface == null) || (!(localInterface instanceof ISocialNetworkManager))) {
                manager = new ISocialNetworkManager$Stub$Proxy(binder);
            } else {
                manager = (ISocialNetworkManager) localInterface;
            }
        }
        return manager;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // Stays true for every listed code; only the default branch can make it false.
        boolean handled = true;
        switch (code) {
            case 1:
                // Throws SecurityException if the caller's token differs, before any argument is
                // read.
                data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                social00000000(data.readInt(), data.readString());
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
                // Encodes the boolean as 1 or 0, matching the proxy's nonzero check.
                reply.writeInt(result ? 1 : 0);
                break;
            }
            case 5: {
                data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                CurrentLoginResponse response = social00000004();
                reply.writeNoException();
                // A null result is sent as a lone 0, so the proxy returns null without reading
                // further.
                if (response != null) {
                    reply.writeInt(1);
                    // Flag 1 marks the object as a return value.
                    response.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                break;
            }
            case 6:
                data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                // Java evaluates arguments left to right. The int is read first, then the presence
                // marker, then the object, which matches the proxy's write order.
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
                social00000007(data.readInt(),
                        data.readInt() != 0 ? StreamTimeLimitation.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                break;
            case 9:
                data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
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
                // createStringArray returns null when the proxy wrote a null array.
                social00000021(data.readInt(), data.readString(), data.readString(), data.createStringArray());
                reply.writeNoException();
                break;
            case 23:
                data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                // Any nonzero int becomes true.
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
                // Reads int, string, int and then the boolean int, in exactly the order the proxy
                // wrote them.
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
                // Six reads in the exact order the proxy wrote them. Swapping any of them would
                // misread the double bytes as ints.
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
                // Two ints come before the strings here, matching the proxy's unusual order for
                // this method.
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
                // Produces a new ArrayList, or null if the proxy sent a null list.
                social00000059(data.readInt(), data.createStringArrayList());
                reply.writeNoException();
                break;
            case 61:
                data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                // Wraps the incoming binder in a callback interface. A null binder gives a null
                // callback.
                social00000060(ISocialNetworkManagerCallback$Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                break;
            case 62:
                data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                social00000061(ISocialNetworkManagerCallback$Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                break;
            case 63: {
                data.enforceInterface("com.teltario.socialnetwork.ISocialNetworkManager");
                // The string is read before the presence marker, matching the proxy.
                Version result = social00000062(data.readString(),
                        data.readInt() != 0 ? Version.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                if (result != null) {
                    reply.writeInt(1);
                    // Flag 1 marks the object as a return value, as in case 5.
                    result.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                break;
            }
            // interface descriptor query
            case 1598968902:
                // Answers Binder's standard interface query with the descriptor. This case runs no
                // enforceInterface and writes no exception header.
                reply.writeString("com.teltario.socialnetwork.ISocialNetworkManager");
                break;
            default:
                // Unknown codes go to Binder, which handles its own system codes and returns false
                // for any code it does not recognise.
                handled = super.onTransact(code, data, reply, flags);
                break;
        }
        return handled;
    }
}
