package com.sponsorpay.publisher;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sponsorpay.SponsorPay;
import com.sponsorpay.publisher.mbe.SPBrandEngageRequestListener;

/**
 * Stand-in for SponsorPay's publisher API: once the SDK is started, a video request is answered
 * on the main thread with an offer Intent for the started app; before that, with an error.
 */
public class SponsorPayPublisher {

    public static void getIntentForMBEActivity(Activity activity, final SPBrandEngageRequestListener listener) {
        final String appId = SponsorPay.appId;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (appId == null) {
                listener.onSPBrandEngageError("SponsorPay is not started");
            } else {
                Intent offer = new Intent("com.sponsorpay.publisher.mbe.OFFER")
                        .setPackage(activity.getPackageName()).putExtra("appId", appId);
                listener.onSPBrandEngageOffersAvailable(offer);
            }
        });
    }
}
