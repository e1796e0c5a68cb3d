/*
 * Exercises AdMobHelper and reads, in order, the native callbacks it sends through NativeGame.
 * MobileAds.noFill decides whether loads succeed. It is a static field that one test sets to true,
 * so setup resets it to false before each test.
 */
package com.qualedex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.google.android.gms.ads.MobileAds;

import java.util.List;

import nativegame.GameTest;
import nativegame.NativeGame;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AdMobHelperTest extends GameTest {

    private AdMobHelper ads;

    @Before
    public void startAds() {
        MobileAds.noFill = false;
        ads = new AdMobHelper(activity);
    }

    @Test
    public void interstitialLoadsThenShowsOnce() {
        ads.LoadInterstitial();
        idle();
        assertTrue(ads.IsInterstitialReady());
        ads.ShowInterstitial();
        idle();
        // One load and one show give exactly these three callbacks, and a shown interstitial is no
        // longer ready.
        assertEquals(List.of("nativeOnAdLoaded", "nativeOnAdOpened", "nativeOnAdClosed"), NativeGame.names());
        assertFalse(ads.IsInterstitialReady());
    }

    @Test
    public void rewardedVideoLoadsThenShowsAndRewards() {
        ads.LoadVideoReward();
        idle();
        ads.ShowVideoReward();
        idle();
        // The reward callback falls between opened and closed.
        assertEquals(List.of("nativeOnRewardedVideoAdLoaded", "nativeOnRewardedVideoAdOpened",
                "nativeOnRewarded", "nativeOnRewardedVideoAdClosed"), NativeGame.names());
        assertFalse(ads.IsVideoRewardReady());
    }

    @Test
    public void noFillFailsLoadsAndDropsTheAdsHeld() {
        ads.LoadInterstitial();
        ads.LoadVideoReward();
        idle();
        // Callbacks from the successful loads are cleared, so only the failures are compared.
        NativeGame.received.clear();
        MobileAds.noFill = true;
        ads.LoadInterstitial();
        ads.LoadVideoReward();
        idle();
        assertEquals(List.of("nativeOnAdFailedToLoad", "nativeOnRewardedVideoAdFailedToLoad"), NativeGame.names());
        // A failed load also drops the ad loaded before it, so neither format is ready afterwards.
        assertFalse(ads.IsInterstitialReady());
        assertFalse(ads.IsVideoRewardReady());
    }

    @Test
    public void showWithNoneLoadedOnlyLogs() {
        ads.ShowInterstitial();
        idle();
        assertTrue(NativeGame.received.isEmpty());
        // Nothing reaches the game; only this line is logged under AdMobHelper.TAG.
        assertTrue(logged(AdMobHelper.TAG, "The interstitial ad wasn't ready yet."));
    }

    @Test
    public void consentFormShowsUntilDismissedThenNoMore() {
        ads.RequestConsent();
        idle();
        Dialog form = ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
        form.dismiss();
        idle();
        // Dismissing the form opens no new dialog.
        assertSame(form, ShadowDialog.getLatestDialog());

        // Consent is kept for the app's next run.
        stopApp();
        startApp();
        new AdMobHelper(activity).RequestConsent();
        idle();
        // A new AdMobHelper in the restarted app opens no new form either: the latest dialog is
        // still the dismissed one.
        assertSame(form, ShadowDialog.getLatestDialog());
    }
}
