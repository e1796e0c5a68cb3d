/*
 * Checks what app start sets up: the launcher entry resolves to AppActivity, NativeUtils holds the
 * running activity, and DevicesHelper prefetches the advertising id on a background thread.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.qualedex.utils.NativeUtils;

import nativegame.GameTest;

import org.junit.Test;

public class StartTest extends GameTest {

    /**
     * Joins each live thread named AdvertisingIdPrefetch so its result is visible before
     * asserting; if it has already ended, nothing waits.
     */
    private static void settlePrefetch() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("AdvertisingIdPrefetch")) {
                thread.join();
            }
        }
    }

    @Test
    public void theLauncherIsAppActivityWhichTheBridgesReach() throws Exception {
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());
        assertSame(activity, NativeUtils.getActivity());
        settlePrefetch();
        assertFalse(DevicesHelper.getAdvertisingId().isEmpty());
    }

    @Test
    public void prefetchGivesTheDeviceIdOnce() throws Exception {
        settlePrefetch();
        assertEquals(AdvertisingIdClient.getAdvertisingIdInfo(activity).getId(), DevicesHelper.getAdvertisingId());

        // The second prefetch leaves the empty id in place because it runs once per process; only
        // GameTest's setup resets sPrefetchStarted.
        DevicesHelper.setAdvertisingId("");
        DevicesHelper.prefetchAdvertisingId(activity);
        settlePrefetch();
        assertEquals("", DevicesHelper.getAdvertisingId());
    }
}
