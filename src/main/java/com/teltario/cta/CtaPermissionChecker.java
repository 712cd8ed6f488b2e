/*
 * Answers permission questions that arrive as Binder transaction 1000. onTransact reads the action
 * and permission name and passes them to checkPermission. That method registers a CtaRequest for
 * configuration-change broadcasts, posts the request to the main looper and blocks until something
 * calls notifyAll on its lock. The reply writes 1 when granted and 0 otherwise.
 */
package com.teltario.cta;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.ContextThemeWrapper;

/**
 * Answers CTA permission queries over Binder by blocking the calling thread until a dialog on the
 * main looper resolves.
 */
public class CtaPermissionChecker extends CtaServiceStub {

    Context mContext;
    private Handler mHandler;
    private static final String[] CTA_PACKAGES = new String[] {
            "com.android.settings", "com.teltario.browser", "com.teltario.sharerim", "com.teltario.gallery",
            "com.teltario.wifip2p.networkgrouping", "com.teltario.ia.asusapp", "com.teltario.soundrecorder",
            "com.cootek.smartdialer_oem_module", "com.teltario.remotelink.full",
            "com.teltario.linkrim" };

    public CtaPermissionChecker(Context context) {
        // The light theme wrapper styles the dialog that CtaRequest builds from this context.
        mContext = new ContextThemeWrapper(context,
                android.R.style.Theme_DeviceDefault_Light);
        // The dialog and preference check run on the main looper (a window is shown there), not
        // on the Binder thread that blocks waiting for them.
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int arg3)
            throws RemoteException {
        boolean granted;
        switch (code) {
            case 1000:
                // Fields are read in the caller's order: interface token, a binder that is read
                // and dropped, the action int, then the permission name.
                data.enforceInterface("com.teltario.cta.ICtaService");
                data.readStrongBinder();
                int action = data.readInt();
                String permissionName = data.readString();
                granted = checkPermission(action, permissionName);
                reply.writeNoException();
                reply.writeInt(granted ? 1 : 0);
                break;
            default:
                // Any other transaction code is handled by the superclass.
                return super.onTransact(code, data, reply, arg3);
        }

        return true;
    }

    @Override
    public boolean checkPermission(int action, String permissionName) {
        boolean result = false;
        CtaRequest request = new CtaRequest(this, action, permissionName);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_CONFIGURATION_CHANGED);
        mContext.registerReceiver(request, intentFilter);
        // Posting while holding the lock matters: run() also locks it, so it cannot notify before
        // wait() releases the lock, and that notify is not lost.
        synchronized (request.lock) {
            mHandler.post(request);
            try {
                // The wait has no timeout; it ends on a stored choice, a button, the countdown, a
                // configuration change or an interrupt. An interrupt leaves result false.
                request.lock.wait();
                result = request.getResult();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Unregistered only after the wait ends, so a configuration change during the dialog still
        // reaches the request.
        mContext.unregisterReceiver(request);
        return result;
    }

}
