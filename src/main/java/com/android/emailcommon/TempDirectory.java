package com.android.emailcommon;

import java.io.File;

/**
 * Where message bodies are spooled: the process's temporary directory, which Android points at
 * the app's cache directory when it starts the app.
 */
public class TempDirectory {
    public static File getTempDirectory() {
        // The property is read at each call, so a change to it applies to the next call.
        return new File(System.getProperty("java.io.tmpdir"));
    }
}
