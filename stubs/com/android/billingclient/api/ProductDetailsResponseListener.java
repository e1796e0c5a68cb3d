package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Google Play Billing's listener. */
public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult result, List<ProductDetails> productDetailsList);
}
