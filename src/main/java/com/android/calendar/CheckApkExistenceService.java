/*
 * Runs on the `IntentService` worker thread, checking whether the package named in the intent
 * extra is installed and storing that result in `BitmapUtils`.
 */
package com.android.calendar;

import android.app.IntentService;
import android.content.Intent;

public class CheckApkExistenceService extends IntentService {
    public CheckApkExistenceService() {
        super(CheckApkExistenceService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String pkgName = intent.getStringExtra("key_package_name");
        BitmapUtils.setApkInstalled(pkgName, BitmapUtils.isApkInstalled(this, pkgName));
    }
}
