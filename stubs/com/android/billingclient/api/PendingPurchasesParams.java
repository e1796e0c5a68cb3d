package com.android.billingclient.api;

/** Stand-in for Google Play Billing's pending purchases setting. */
public class PendingPurchasesParams {

    public static PendingPurchasesParams newBuilder() {
        return new PendingPurchasesParams();
    }

    public PendingPurchasesParams enableOneTimeProducts() {
        return this;
    }

    public PendingPurchasesParams build() {
        return this;
    }
}
