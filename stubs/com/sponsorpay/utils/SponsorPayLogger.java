package com.sponsorpay.utils;

/** Stand-in for SponsorPay's logger switch. */
public class SponsorPayLogger {

    public static boolean logging;

    public static void enableLogging(boolean enable) {
        logging = enable;
    }
}
