package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' error, handed to a failed show. */
public class AdError {
}
