package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for what Google Mobile Ads' full-screen ads share: showing reports shown, then the
 * reward earned (rewarded ads), then dismissed, on the main looper.
 */
public abstract class FullScreenAd {

    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    protected void present(Runnable reward) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onAdShowedFullScreenContent();
            reward.run();
            callback.onAdDismissedFullScreenContent();
        });
    }
}
