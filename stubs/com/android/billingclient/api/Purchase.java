package com.android.billingclient.api;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Stand-in for Google Play Billing's purchase: a bought product, its receipt built from it. */
public class Purchase {

    private final String token;
    private final String originalJson;

    Purchase(String productId) {
        // The token is derived from the product id, so repeat purchases share it; real tokens are
        // unique per purchase.
        token = "token." + productId;
        try {
            originalJson = new JSONObject().put("productId", productId).put("purchaseToken", token).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public String getPurchaseToken() {
        return token;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    /** The receipt's SHA-256 digest, in Base64. */
    public String getSignature() {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(originalJson.getBytes());
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public interface PurchaseState {
        int PURCHASED = 1;
    }
}
