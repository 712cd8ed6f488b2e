package com.android.emailcommon;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.UUID;

/**
 * The id of this installation: made once at random and kept in the app's files, so it stays the
 * same across starts (the password key is derived from it).
 */
public class Device {
    private static final String DEVICE_ID_FILE = "deviceName";
    private static String sDeviceId = null;

    /**
     * Synchronized, so two first calls at once cannot make two ids.
     */
    public synchronized static String getDeviceId(Context context) throws IOException {
        if (sDeviceId == null) {
            File file = context.getFileStreamPath(DEVICE_ID_FILE);
            if (file.exists()) {
                try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                    // Only the first line is read.
                    sDeviceId = reader.readLine();
                }
            }
            // A missing or empty file gives a new id, which is written back. An IOException
            // reaches the caller.
            if (sDeviceId == null || sDeviceId.isEmpty()) {
                // The UUID's 32 hex digits without hyphens, after the fixed prefix.
                sDeviceId = "androidc" + UUID.randomUUID().toString().replace("-", "");
                try (FileWriter writer = new FileWriter(file)) {
                    writer.write(sDeviceId);
                }
            }
        }
        return sDeviceId;
    }
}
