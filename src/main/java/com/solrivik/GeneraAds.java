/*
 * Static entry points to the ad library: start parses a JSON configuration string and hands its
 * "ads" object to the library's parser, while the two interstitial calls post their work to the
 * main looper and return at once.
 */
package com.solrivik;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.gi.adslibrary.AdsManager;
import com.gi.adslibrary.parser.AdsParser;

import org.json.JSONObject;

public class GeneraAds {

    private static final String TAG = "AdsManager";

    public static void start (final String configJson) {
        // Invalid JSON, a missing "ads" key or any parser error is swallowed, leaving the library
        // unconfigured with no error reported.
        try {
            Log.d(TAG, "Inicializa librer\u00eda de publicidad");
            JSONObject deviceConfig = new JSONObject (configJson);
            AdsParser.shareAdsParser().loadAdsParser(deviceConfig.getJSONObject ("ads"));
        } catch (Exception e) {
        }
    }

    public static void configInterstitials (final Activity fActivity, final boolean fAdsEnabled, final boolean fAutoStart) {
        Log.d(TAG, "Cachea publicidad");
        // Run in uiThread
        Handler mainHandler = new Handler (Looper.getMainLooper());
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                AdsManager.shareAdsManager().configInterstitials(fActivity, fAdsEnabled, fAutoStart);
            }
        };
        // The ad call runs later on the UI thread, after this method has returned.
        mainHandler.post(myRunnable);
    }
    
    public static void showCachedInterstitial () {
        Log.d(TAG, "Muestra publicidad");
        // Run in uiThread
        Handler mainHandler = new Handler (Looper.getMainLooper());
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                AdsManager.shareAdsManager().showCachedInterstitial();
            }
        };
        mainHandler.post(myRunnable);
    }
}
