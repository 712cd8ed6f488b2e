package com.teltario.cta;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service the device's framework binds to ask, before an app uses the network or the
 * contacts, whether the user allows it: it hands out one CtaPermissionChecker.
 */
public class CtaService extends Service {
    private CtaPermissionChecker mChecker;

    @Override
    public IBinder onBind(Intent intent) {
        // Created once on the first bind and kept, so every bind gets the same binder. It gets the
        // application context, not the service.
        if (mChecker == null) {
            mChecker = new CtaPermissionChecker(getApplicationContext());
        }
        return mChecker;
    }
}
