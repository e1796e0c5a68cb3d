package com.google.android.gms.ads.rewarded;

/** Stand-in for Google Mobile Ads' reward earned from a rewarded ad. */
public class RewardItem {
}
