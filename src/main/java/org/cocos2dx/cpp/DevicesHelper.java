/*
 * Caches the device advertising ID: prefetchAdvertisingId starts at most one background lookup
 * through the Play services advertising ID client, which stores the result for later
 * getAdvertisingId calls.
 */
package org.cocos2dx.cpp;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class DevicesHelper {

    /**
     * Volatile so that a value written by the prefetch thread is visible to other threads; stays
     * empty until a lookup succeeds.
     */
    public static volatile String sAdvertisingId = "";
    public static boolean sPrefetchStarted = false;

    public static void setAdvertisingId(String advertisingId) {
        sAdvertisingId = advertisingId;
    }

    public static String getAdvertisingId() {
        return sAdvertisingId;
    }

    public static synchronized void prefetchAdvertisingId(final Context appContext) {
        if (sPrefetchStarted) {
            return;
        }
        // Set under the class lock before the thread starts, so later calls return early even if
        // the first lookup fails.
        sPrefetchStarted = true;
        final Context finalContext = appContext.getApplicationContext();
        Thread prefetchThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(finalContext);
                    if (info != null && info.getId() != null) {
                        DevicesHelper.setAdvertisingId(info.getId());
                    }
                } catch (Throwable t) {
                }
            }
        }, "AdvertisingIdPrefetch");
        prefetchThread.setDaemon(true);
        prefetchThread.start();
    }
}
