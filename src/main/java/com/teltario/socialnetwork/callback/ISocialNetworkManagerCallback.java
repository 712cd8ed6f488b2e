/*
 * Defines a Binder callback interface of eleven methods plus the Stub/Proxy pair that carries its
 * calls between processes. Stub.asInterface gives a caller the local Stub when the binder lives in
 * its own process and otherwise wraps the binder in a Proxy. Each Proxy method writes the
 * interface token and its arguments into a pooled Parcel and sends them under a fixed transaction
 * code. Stub.onTransact checks the token, reads the arguments in the same order, calls the
 * subclass and writes a no-exception marker. UpdateResponse and PostResponse arguments travel both
 * ways, so the receiver's changes are read back into the caller's object.
 */
package com.teltario.socialnetwork.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.teltario.socialnetwork.model.SocialNetworkJob;
import com.teltario.socialnetwork.model.SocialNetworkLocation;
import com.teltario.socialnetwork.model.parcelable.ParcelableSocialNetworkMessage;

import java.util.List;

public interface ISocialNetworkManagerCallback extends android.os.IInterface {

    /**
     * Through the Proxy, a non-null response is sent to the receiver and afterwards refilled from
     * the reply, so it acts as an in-and-out argument; a null response goes out as a 0 flag and
     * stays null.
     */
    public void onSocialCB00000003(int id, int usingMask, int error_code, UpdateResponse response) throws RemoteException;

    /**
     * Same in-and-out handling as onSocialCB00000003: after the call, the caller's PostResponse
     * holds the list the receiver left in it.
     */
    public void onSocialCB00000004(int id, int source, String message, int privacy, PostResponse response) throws RemoteException;

    public void onSocialCB00000005(int id, int source, String postId, int like, int shared, boolean commented) throws RemoteException;

    public void onSocialCB00000006(int id, int source, double lat, double lon, List<SocialNetworkLocation> locationList) throws RemoteException;

    public void onSocialCB00000007(int id, int source, List<SocialNetworkJob> jobList) throws RemoteException;

    public void onSocialCB00000008(int id, int source, String accountName) throws RemoteException;

    public void onSocialCB00000009(int id, int source, int handleType) throws RemoteException;

    public void onSocialCB00000010(int id, int source, List<ParcelableSocialNetworkMessage> messageList, int folder) throws RemoteException;

    /**
     * The boolean crosses the Parcel as an int, 1 for true and 0 for false, and the Stub treats
     * any non-zero int as true.
     */
    public void onSocialCB00000011(boolean needToLogin, int source, String accountName) throws RemoteException;

    /**
     * Declared last, but this method and onSocialCB00000002 own the first two transaction codes,
     * because the codes come from the Stub constants and not from declaration order.
     */
    public void onSocialCB00000001(int accountType ,String accountName, int resultCode) throws RemoteException;

    public void onSocialCB00000002(int accountType ,String accountName, int resultCode) throws RemoteException;

    /**
     * This is the receiving side: a subclass supplies the eleven methods, and onTransact unpacks
     * each incoming transaction and calls them. For calls from another process, they run on a
     * Binder thread rather than on the caller's thread.
     */
    public static abstract class Stub extends Binder implements ISocialNetworkManagerCallback {
        /**
         * This token is written first into every request and checked by enforceInterface. It is
         * also the key under which the constructor registers the Stub for queryLocalInterface, so
         * both ends must use the identical string.
         */
        private static final String DESCRIPTOR = "com.teltario.socialnetwork.callback.ISocialNetworkManagerCallback";

        /**
         * Codes run from FIRST_CALL_TRANSACTION + 0 to + 10, one per method. onTransact picks the
         * method by the code alone, so sender and receiver must share this mapping or calls reach
         * the wrong method.
         */
        static final int TRANSACTION_onSocialCB00000001 = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onSocialCB00000002 = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onSocialCB00000003 = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_onSocialCB00000004 = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_onSocialCB00000005 = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_onSocialCB00000006 = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_onSocialCB00000007 = (IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_onSocialCB00000008 = (IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_onSocialCB00000009 = (IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_onSocialCB00000010 = (IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_onSocialCB00000011 = (IBinder.FIRST_CALL_TRANSACTION + 10);

        /**
         * attachInterface records this object under DESCRIPTOR, which lets asInterface find it
         * through queryLocalInterface when caller and Stub share a process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. For a Stub in this process, it returns the Stub itself,
         * so calls skip parceling entirely; any other binder gets a new Proxy, and its calls are
         * marshalled through transact.
         */
        public static ISocialNetworkManagerCallback asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // queryLocalInterface gives null for a binder from another process, which falls
            // through to the Proxy. The instanceof check also rejects a local object registered
            // under this descriptor that does not implement the interface.
            IInterface iin = (IInterface) obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ISocialNetworkManagerCallback))) {
                return ((ISocialNetworkManagerCallback) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Each case consumes data in exactly the order the matching Proxy method wrote it, since
         * reading one field too many or too few shifts every later field.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onSocialCB00000001: {
                    // Throws SecurityException if the request does not start with this interface's
                    // token, so a Parcel meant for another interface is never decoded as this one.
                    data.enforceInterface(DESCRIPTOR);
                    int accountType = data.readInt();
                    String text = data.readString();
                    // The third field is the int result code; the String before it is the account
                    // name written by the Proxy.
                    int _arg1 = data.readInt();
                    this.onSocialCB00000001(accountType, text, _arg1);
                    // Marks the reply as successful so that the Proxy's readException returns
                    // normally.
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_onSocialCB00000002: {
                    data.enforceInterface(DESCRIPTOR);
                    int accountType = data.readInt();
                    String text = data.readString();
                    int _arg1 = data.readInt();
                    this.onSocialCB00000002(accountType, text, _arg1);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_onSocialCB00000003: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    UpdateResponse updateResponse = null;
                    // A leading int says whether a response follows: 0 means the Proxy had a null
                    // UpdateResponse and wrote nothing more, and any other value means its fields
                    // come next.
                    if (0 != data.readInt()) {
                        updateResponse = UpdateResponse.CREATOR.createFromParcel(data);
                    }
                    // The implementation may change updateResponse, which is why it is written to
                    // the reply only after this call.
                    this.onSocialCB00000003(_arg0, _arg1, _arg2, updateResponse);
                    reply.writeNoException();
                    // Writes flag 1 followed by the object, or 0 alone, matching what the Proxy
                    // reads after readException.
                    if (updateResponse != null) {
                        reply.writeInt(1);
                        // PARCELABLE_WRITE_RETURN_VALUE marks this write as a result rather than
                        // an argument.
                        updateResponse.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_onSocialCB00000004: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    String _arg2 = data.readString();
                    int _arg3 = data.readInt();
                    PostResponse postResponse = null;
                    // Uses the same null-flag scheme as onSocialCB00000003; a non-zero flag makes
                    // PostResponse.CREATOR build a new PostResponse whose list is read from data.
                    if (0 != data.readInt()) {
                        postResponse = PostResponse.CREATOR.createFromParcel(data);
                    }
                    this.onSocialCB00000004(_arg0, _arg1, _arg2, _arg3, postResponse);
                    reply.writeNoException();
                    if (postResponse != null) {
                        reply.writeInt(1);
                        // PostResponse.writeToParcel ignores the flags argument and writes its
                        // typed list, which the Proxy reads back into the caller's object.
                        postResponse.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_onSocialCB00000005: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    String _arg2 = data.readString();
                    int _arg3 = data.readInt();
                    int _arg4 = data.readInt();
                    // The boolean arrives as an int, so 1 becomes true and 0 becomes false.
                    boolean _arg5 = (0 != data.readInt());
                    this.onSocialCB00000005(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onSocialCB00000006: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    double _arg2 = data.readDouble();
                    double _arg3 = data.readDouble();
                    List<SocialNetworkLocation> locationList = null;
                    // createTypedArrayList reads a count and then that many elements. A count of
                    // -1, which writeTypedList writes for a null list, yields null here, so the
                    // callback can receive a null list.
                    locationList = data.createTypedArrayList(SocialNetworkLocation.CREATOR);
                    this.onSocialCB00000006(_arg0, _arg1, _arg2, _arg3, locationList);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onSocialCB00000007: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    List<SocialNetworkJob> jobList = null;
                    jobList = data.createTypedArrayList(SocialNetworkJob.CREATOR);
                    this.onSocialCB00000007(_arg0, _arg1, jobList);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onSocialCB00000008: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    String _arg2 = data.readString();
                    this.onSocialCB00000008(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onSocialCB00000009: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int handleType = data.readInt();
                    this.onSocialCB00000009(_arg0, _arg1, handleType);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onSocialCB00000010: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int source = data.readInt();
                    // The message list sits between source and folder in the Parcel, so folder can
                    // only be read after the whole list has been consumed.
                    List<ParcelableSocialNetworkMessage> _arg1;
                    _arg1 = data.createTypedArrayList(ParcelableSocialNetworkMessage.CREATOR);
                    int folder = data.readInt();
                    this.onSocialCB00000010(_arg0, source, _arg1, folder);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onSocialCB00000011: {
                    data.enforceInterface(DESCRIPTOR);
                    // Here needToLogin is the first field, unlike the other codes, where an id int
                    // comes first.
                    boolean _arg0 = (0 != data.readInt());
                    int _arg1 = data.readInt();
                    String _arg2 = data.readString();
                    this.onSocialCB00000011(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
            }
            // Binder's default onTransact handles system codes and returns false for any code it
            // does not know, telling the sender the transaction went unhandled.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * This is the sending side: it wraps a binder from another process and turns each
         * interface call into one synchronous transaction.
         */
        static class Proxy implements ISocialNetworkManagerCallback {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onSocialCB00000011(boolean needToLogin, int source, String account) throws RemoteException {
                // The request and reply Parcels come from a shared pool and must go back through
                // recycle in the finally block, which also runs when transact or readException
                // throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // Must be written first, because enforceInterface on the receiving side reads
                    // it before any argument.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(needToLogin ? 1 : 0);
                    _data.writeInt(source);
                    _data.writeString(account);
                    // Flags 0 makes this a two-way call: transact blocks until the receiver's
                    // onTransact returns and its reply is filled.
                    mRemote.transact(Stub.TRANSACTION_onSocialCB00000011, _data, _reply, 0);
                    // Rethrows here any exception the receiver recorded in the reply; on success
                    // it just consumes the writeNoException marker.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onSocialCB00000010(int id, int source, List<ParcelableSocialNetworkMessage> msgList, int folder) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(id);
                    _data.writeInt(source);
                    // writeTypedList writes the element count followed by each element, or -1 for
                    // a null list.
                    _data.writeTypedList(msgList);
                    _data.writeInt(folder);
                    mRemote.transact(Stub.TRANSACTION_onSocialCB00000010, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public void onSocialCB00000009(int id, int source, int handleType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(id);
                    _data.writeInt(source);
                    _data.writeInt(handleType);
                    mRemote.transact(Stub.TRANSACTION_onSocialCB00000009, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onSocialCB00000008(int id, int source, String account) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(id);
                    _data.writeInt(source);
                    _data.writeString(account);
                    mRemote.transact(Stub.TRANSACTION_onSocialCB00000008, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onSocialCB00000007(int id, int source, List<SocialNetworkJob> jobList) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(id);
                    _data.writeInt(source);
                    _data.writeTypedList(jobList);
                    mRemote.transact(Stub.TRANSACTION_onSocialCB00000007, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onSocialCB00000006(int id, int source, double latitude, double longitude, List<SocialNetworkLocation> locationList) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(id);
                    _data.writeInt(source);
                    _data.writeDouble(latitude);
                    _data.writeDouble(longitude);
                    // The two doubles come before the list, matching the Stub's read order of id,
                    // source, latitude, longitude, then locations.
                    _data.writeTypedList(locationList);
                    mRemote.transact(Stub.TRANSACTION_onSocialCB00000006, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onSocialCB00000005(int id, int source, String message, int like, int shared, boolean commented) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(id);
                    _data.writeInt(source);
                    _data.writeString(message);
                    _data.writeInt(like);
                    _data.writeInt(shared);
                    _data.writeInt(commented ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_onSocialCB00000005, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onSocialCB00000004(int id, int source, String topic, int privacy, PostResponse postResponse) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(id);
                    _data.writeInt(source);
                    _data.writeString(topic);
                    _data.writeInt(privacy);
                    // A null postResponse goes out as flag 0 only, so the receiving callback gets
                    // null; otherwise flag 1 and the object's typed list follow.
                    if (postResponse != null) {
                        _data.writeInt(1);
                        // Flags 0 marks this write as an argument, unlike the return-value flag
                        // the Stub uses in its reply.
                        postResponse.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_onSocialCB00000004, _data, _reply, 0);
                    _reply.readException();
                    // The Stub writes flag 1 only when it decoded a non-null PostResponse, which
                    // happens only when this side sent flag 1. So postResponse is non-null
                    // whenever this branch runs.
                    if (0 != _reply.readInt()) {
                        // PostResponse.readFromParcel replaces the caller's list with a new one
                        // read from the reply. For example, if the receiver added a second
                        // ResponsePostId to a one-entry list, getPostIdCount then returns 2 on
                        // this side.
                        postResponse.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onSocialCB00000003(int id, int source, int error_code, UpdateResponse updateResponse) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(id);
                    _data.writeInt(source);
                    _data.writeInt(error_code);
                    if (updateResponse != null) {
                        _data.writeInt(1);
                        updateResponse.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_onSocialCB00000003, _data, _reply, 0);
                    _reply.readException();
                    if (0 != _reply.readInt()) {
                        // The caller's UpdateResponse is refilled in place from the reply. For the
                        // same flag reason as with PostResponse, it is never null here.
                        updateResponse.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * The first int goes where the interface names the parameter accountType, and the Stub
             * reads the fields back in the same int, String, int order.
             */
            @Override
            public void onSocialCB00000002(int id, String account, int result_code) throws RemoteException {

                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(id);
                    _data.writeString(account);
                    _data.writeInt(result_code);
                    mRemote.transact(Stub.TRANSACTION_onSocialCB00000002, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * The wire layout matches onSocialCB00000002 exactly; only the transaction code tells
             * the receiver which of the two methods to call.
             */
            @Override
            public void onSocialCB00000001(int id, String account, int result_code) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(id);
                    _data.writeString(account);
                    _data.writeInt(result_code);
                    mRemote.transact(Stub.TRANSACTION_onSocialCB00000001, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
