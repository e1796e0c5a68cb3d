package com.gi.adslibrary;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the maker's ads library (an ad service): an interstitial is cached when ads are
 * configured enabled with auto start (which caches the next one after each show); showing it logs
 * a line and counts it.
 */
public class AdsManager {

    private static final AdsManager INSTANCE = new AdsManager();

    /** Interstitials shown so far. */
    public int shown;
    private Activity activity;
    private boolean cached;

    public static AdsManager shareAdsManager() {
        return INSTANCE;
    }

    public void configInterstitials(Activity activity, boolean adsEnabled, boolean autoStart) {
        this.activity = activity;
        cached = adsEnabled && autoStart;
    }

    public void showCachedInterstitial() {
        if (cached) {
            Log.d("AdsManager", "Interstitial shown over " + activity.getLocalClassName());
            shown++;
        }
    }
}
