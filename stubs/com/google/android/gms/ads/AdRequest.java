package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' ad request, built from its builder. */
public class AdRequest {

    private AdRequest(Builder builder) {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
