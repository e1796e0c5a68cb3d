package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for Google Play Billing's client (a billing service, not rebuilt). It answers on the
 * main looper. A purchase answers unpaid (user cancelled) unless a test sets {@link #paid}.
 */
public class BillingClient {

    /** Set by tests only: purchases then go through. */
    public static boolean paid = false;

    /** Tokens of the purchases made and not yet consumed. */
    private static final Set<String> owned = new HashSet<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private int connectionState = ConnectionState.DISCONNECTED;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return connectionState == ConnectionState.CONNECTED;
    }

    public int getConnectionState() {
        return connectionState;
    }

    /**
     * Always reports OK once the looper runs and never calls onBillingServiceDisconnected, while
     * the real client can fail or lose the service.
     */
    public void startConnection(final BillingClientStateListener stateListener) {
        connectionState = ConnectionState.CONNECTING;
        main.post(() -> {
            if (connectionState == ConnectionState.CONNECTING) {
                connectionState = ConnectionState.CONNECTED;
                stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
            }
        });
    }

    public void endConnection() {
        connectionState = ConnectionState.CLOSED;
    }

    /**
     * Returns details for every id asked, whatever its type; the real query returns only products
     * configured for the app on Google Play.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            details.add(new ProductDetails(product.productId));
        }
        main.post(() -> detailsListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details));
    }

    /**
     * Shows no purchase screen: the outcome comes from paid and the owned set, and the launch
     * itself always returns OK.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Purchase purchase = new Purchase(params.productDetailsParamsList.get(0).productDetails.getProductId());
        BillingResult result;
        if (!paid) {
            result = new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled");
        } else if (!owned.add(purchase.getPurchaseToken())) {
            result = new BillingResult(BillingResponseCode.ITEM_ALREADY_OWNED, "Item already owned");
        } else {
            result = new BillingResult(BillingResponseCode.OK, "");
        }
        List<Purchase> purchases = result.getResponseCode() == BillingResponseCode.OK ? Collections.singletonList(purchase) : null;
        main.post(() -> listener.onPurchasesUpdated(result, purchases));
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener) {
        owned.remove(params.purchaseToken);
        main.post(() -> consumeListener.onConsumeResponse(new BillingResult(BillingResponseCode.OK, ""), params.purchaseToken));
    }

    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_ALREADY_OWNED = 7;
    }

    public interface ConnectionState {
        int DISCONNECTED = 0;
        int CONNECTING = 1;
        int CONNECTED = 2;
        int CLOSED = 3;
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
