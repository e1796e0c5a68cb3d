package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' callback on a full-screen ad's showing. */
public interface FullScreenContentCallback {

    void onAdShowedFullScreenContent();

    void onAdFailedToShowFullScreenContent(AdError adError);

    void onAdDismissedFullScreenContent();
}
