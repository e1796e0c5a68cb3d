package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for Google Mobile Ads' load callback, the base of the ad kinds' load callbacks. */
public abstract class AdLoadCallback<T> {

    public abstract void onAdLoaded(T ad);

    public abstract void onAdFailedToLoad(LoadAdError error);

    /** Answers a load on the main looper: the ad, or no fill while {@link MobileAds#noFill} is set. */
    public void answer(T ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MobileAds.noFill) {
                onAdFailedToLoad(new LoadAdError("No fill."));
            } else {
                onAdLoaded(ad);
            }
        });
    }
}
