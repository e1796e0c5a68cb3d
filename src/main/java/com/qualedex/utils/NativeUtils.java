package com.qualedex.utils;

import android.app.Activity;

/**
 * Holds the game's activity for the bridges and declares the purchase callbacks that the native
 * game implements.
 */
public class NativeUtils {

    private static Activity sActivity;

    public static void setActivity(Activity activity) {
        sActivity = activity;
    }

    public static Activity getActivity() {
        return sActivity;
    }

    public static void executeOnMainThread(Runnable runnable) {
        sActivity.runOnUiThread(runnable);
    }

    public static native void javaIAPDidOnInitialized(boolean initialized);

    public static native void javaIAPDidOnSuccess(String plist);

    public static native void javaIAPDidOnProductRequestFailure(String error);
}
