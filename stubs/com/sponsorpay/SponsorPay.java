package com.sponsorpay;

import android.app.Activity;
import android.util.Log;

import com.sponsorpay.utils.SponsorPayLogger;

/** Stand-in for the SponsorPay SDK (an ad service): start keeps the app id it runs under. */
public class SponsorPay {

    /** The started app's id; null until start. */
    public static String appId;

    public static void start(String appId, String userId, String securityToken, Activity activity) {
        SponsorPay.appId = appId;
        if (SponsorPayLogger.logging) {
            Log.d("SponsorPay", "Started for " + appId);
        }
    }
}
