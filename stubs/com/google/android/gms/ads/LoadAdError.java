package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' load error. */
public class LoadAdError {

    /** The error's message. */
    public final String b;

    LoadAdError(String message) {
        b = message;
    }
}
