/*
 * Serves permission checks over binder by running each request through a CtaPermissionDialog on a
 * private handler thread and blocking the calling thread until that dialog's lock is notified.
 * Transaction code 1000 is decoded here; every other code falls through to the stub's handling.
 */
package com.teltario.cta;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.ContextThemeWrapper;

public class CtaServiceImpl extends CtaServiceStub {
    private static final String[] EXEMPT_PACKAGES = {
        "com.android.settings",
        "com.teltario.browser",
        "com.teltario.sharerim",
        "com.teltario.gallery",
        "com.teltario.wifip2p.networkgrouping",
        "com.teltario.ia.asusapp",
        "com.teltario.soundrecorder",
        "com.cootek.smartdialer_oem_module",
        "com.teltario.remotelink.full",
        "com.teltario.linkrim"
    };

    Context mContext;
    private Handler mHandler;

    public CtaServiceImpl(Context context) {
        // Wrapping the context applies the light device-default theme to the views and dialogs
        // later built from mContext.
        mContext = new ContextThemeWrapper(context, android.R.style.Theme_DeviceDefault_Light);
        // Each instance starts its own looper thread, so dialog work runs off the binder thread
        // that waits in checkPermission.
        HandlerThread thread = new HandlerThread("CalCtaChecker");
        thread.start();
        mHandler = new Handler(thread.getLooper());
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        switch (code) {

            case 1000: {
                data.enforceInterface("com.teltario.cta.ICtaService");
                // The strong binder is read only to move past it in the parcel; its value is not
                // used.
                data.readStrongBinder();
                int requestType;
                requestType = data.readInt();
                String packageName;
                packageName = data.readString();
                boolean _result = checkPermission(requestType, packageName);
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                return true;
            }
            default: {
                return super.onTransact(code, data, reply, flags);
            }
        }
    }

    @Override
    public boolean checkPermission(int requestType, String packageName) {
        CtaPermissionDialog request = new CtaPermissionDialog(this, requestType, packageName);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_CONFIGURATION_CHANGED);
        // Registered before the request is posted so a configuration change during the prompt
        // reaches onReceive and releases the wait.
        mContext.registerReceiver(request, intentFilter);
        boolean result;
        synchronized (request.lock) {
            mHandler.post(request);
            try {
                // wait releases request.lock, which is what lets run on the handler thread enter
                // its synchronized block; an interrupt yields false.
                request.lock.wait();
                result = request.getResult();
            } catch (InterruptedException e) {
                e.printStackTrace();
                result = false;
            }
        }
        mContext.unregisterReceiver(request);
        return result;
    }
}
