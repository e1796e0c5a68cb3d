package com.sponsorpay.mediation;

/** Stand-in for SponsorPay's mediation settings: keeps the adapters info it is given. */
public class SPMediationConfigurationFiles {

    public static String adaptersInfo;

    public static void setAdaptersInfo(String info) {
        adaptersInfo = info;
    }
}
