/*
 * Stand-in for the pen framework's settings access, which only the maker's pen devices have. Its
 * PenField reads the pen settings from the device's settings table (Settings.System), where such a
 * device keeps them under the same names.
 */
package com.teltario.internal.pen.settings;

import android.content.ContentResolver;
import android.provider.Settings;

public class PenSettings {

    public static class PenField {
        public static boolean getBoolean(ContentResolver resolver, String name) {
            return Settings.System.getInt(resolver, name, 0) != 0;
        }

        public static int getInt(ContentResolver resolver, String name) throws Settings.SettingNotFoundException {
            return Settings.System.getInt(resolver, name);
        }

        public static String getString(ContentResolver resolver, String name) {
            return Settings.System.getString(resolver, name);
        }
    }
}
