/*
 * Adapts binder transactions to ICtaService calls: the descriptor query returns the interface
 * name, and FIRST_CALL_TRANSACTION unpacks an int and a string, calls checkPermission and replies
 * with 1 or 0.
 */
package com.teltario.cta;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class CtaServiceStub extends Binder implements ICtaService {
    public CtaServiceStub() {
        // Registering the descriptor lets queryLocalInterface hand same-process callers this
        // object directly instead of a proxy.
        attachInterface(this, "com.teltario.cta2.ICtaService");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case INTERFACE_TRANSACTION: {
                reply.writeString("com.teltario.cta2.ICtaService");
                return true;
            }
            case IBinder.FIRST_CALL_TRANSACTION: {
                data.enforceInterface("com.teltario.cta2.ICtaService");
                int permission = data.readInt();
                String packageName = data.readString();
                boolean result = this.checkPermission(permission, packageName);
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
        }
        // Unknown codes go to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }
}
