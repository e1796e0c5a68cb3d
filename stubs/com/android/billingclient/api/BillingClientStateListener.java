package com.android.billingclient.api;

/** Stand-in for Google Play Billing's listener. */
public interface BillingClientStateListener {
    void onBillingServiceDisconnected();
    void onBillingSetupFinished(BillingResult result);
}
