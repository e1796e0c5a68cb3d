package com.norratia.android;

import android.util.Log;

import com.cyvivio.ramboat.R;

/** Lookups and logging for the norratia views. */
public class Norratia {

    /** The app's resource id of that type and name (a field of R's nested class), 0 if none. */
    public static int getResourceIdByName(String type, String name) {
        try {
            return Class.forName(R.class.getName() + "$" + type).getField(name).getInt(null);
        } catch (Exception e) {
            return 0;
        }
    }

    public static class Logger {

        /** Writes a log line. */
        public static void log(String tag, String message) {
            Log.d(tag, message);
        }
    }
}
