/*
 * Connects an Activity to the Google Mobile Ads SDK and the User Messaging Platform consent flow,
 * and reports every outcome through native methods. The constructor starts SDK initialization on a
 * background thread. The load, show and consent methods each post their work to the Activity's UI
 * thread. A successful load stores the ad in a field, attaches full-screen callbacks, then calls
 * the matching native loaded method. The show methods display the stored ad only when one is
 * present. RequestConsent stores the consent information, and loadForm then keeps showing the form
 * while the status is REQUIRED.
 */
package com.qualedex.utils;

import a1.b2.c3_2;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public class AdMobHelper {

    /**
     * Log tag used by every log line in this class.
     */
    protected static String TAG = "AdMobHelper";

    /**
     * Written by loadForm's success callback; each reload replaces it, even when the form is not
     * shown.
     */
    private ConsentForm consentForm;

    /**
     * Set inside RequestConsent before the update request is sent. loadForm dereferences it, so
     * RequestConsent must run before loadForm.
     */
    private ConsentInformation consentInformation;

    /**
     * Non-null only from a successful interstitial load until that ad is shown. A failed load also
     * sets it to null.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Becomes true when the SDK reports initialization complete; nothing in this class sets it
     * back to false.
     */
    private boolean initialized = false;

    /**
     * Non-null from a successful rewarded load until that ad is dismissed or a later load fails. A
     * failure to show leaves it set.
     */
    private RewardedAd mRewardedAd;

    /**
     * Provides the UI thread for every runOnUiThread call and the context for ad loads, shows and
     * the consent calls.
     */
    private Activity mActivity;

    /**
     * Returns before SDK initialization finishes: the "Initialize finish" log only means the init
     * thread has been started.
     */
    public AdMobHelper(Activity aActivity) {
        Log.d(TAG, "Initialize start");
        mActivity = aActivity;
        // Runs MobileAds.initialize on a separate thread named "MobileAdsInit" so the constructor
        // does not wait on it.
        new Thread(
                new Runnable() {
                    @Override
                    public void run() {

                        // Initialize the Google Mobile Ads SDK on a background thread.
                        MobileAds.initialize(
                                getActivity(AdMobHelper.this),
                                new OnInitializationCompleteListener() {
                                    @Override
                                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                                        Log.i(TAG, "onInitializationComplete: " + initializationStatus);
                                        AdMobHelper.this.setInitialized(AdMobHelper.this);
                                    }
                                });
                    }
                },
                "MobileAdsInit")
                .start();
        Log.d(TAG, "Initialize finish");
    }

    /**
     * These static accessors let the anonymous callbacks read and write the private fields through
     * an explicit instance. Each one just returns or assigns the field.
     */
    public static ConsentForm getConsentForm(AdMobHelper aAdMobHelper) {
        return aAdMobHelper.consentForm;
    }

    public static ConsentInformation getConsentInformation(AdMobHelper aAdMobHelper) {
        return aAdMobHelper.consentInformation;
    }

    public static Activity getActivity(AdMobHelper aAdMobHelper) {
        return aAdMobHelper.mActivity;
    }

    public static InterstitialAd getInterstitialAd(AdMobHelper aAdMobHelper) {
        return aAdMobHelper.mInterstitialAd;
    }

    public static RewardedAd getRewardedAd(AdMobHelper aAdMobHelper) {
        return aAdMobHelper.mRewardedAd;
    }

    public static void setConsentForm(AdMobHelper aAdMobHelper, ConsentForm aForm) {
        aAdMobHelper.consentForm = aForm;
    }

    public static void setConsentInformation(
            AdMobHelper aAdMobHelper, ConsentInformation aConsentInformation) {
        aAdMobHelper.consentInformation = aConsentInformation;
    }

    public static void setInitialized(AdMobHelper aAdMobHelper) {
        aAdMobHelper.initialized = true;
    }

    public static void setInterstitialAd(AdMobHelper aAdMobHelper, InterstitialAd aInterstitialAd) {
        aAdMobHelper.mInterstitialAd = aInterstitialAd;
    }

    public static void setRewardedAd(AdMobHelper aAdMobHelper, RewardedAd mRewardedAd) {
        aAdMobHelper.mRewardedAd = mRewardedAd;
    }

    /**
     * Reports false while a load is still in progress, after a failed load, and from the moment
     * the ad is shown.
     */
    public boolean IsInterstitialReady() {
        return this.mInterstitialAd != null;
    }

    /**
     * Stays true after a failed show, because only dismissal or a failed load clears the rewarded
     * ad.
     */
    public boolean IsVideoRewardReady() {
        return this.mRewardedAd != null;
    }

    /**
     * Each call starts a new request on the UI thread. A successful load replaces any interstitial
     * already stored, and a failed one clears it.
     */
    public void LoadInterstitial() {
        Log.d(TAG, "Load intestitial");
        mActivity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        // Builds a new request with default settings on every load.
                        AdRequest adRequest = new AdRequest.Builder().build();

                        InterstitialAd.load(
                                getActivity(AdMobHelper.this),
                                //@@ Interstitial
                                "YOUR_INTERSTITIAL_AD_UNIT_ID",
                                adRequest,
                                new InterstitialAdLoadCallback() {
                                    @Override
                                    public void onAdLoaded(InterstitialAd interstitialAd) {
                                        Log.i(TAG, "onAdLoaded");
                                        // The ad must be stored before the next line, because that
                                        // line reads it back through the getter to attach the
                                        // callbacks.
                                        AdMobHelper.setInterstitialAd(AdMobHelper.this, interstitialAd);
                                        AdMobHelper.getInterstitialAd(AdMobHelper.this)
                                                .setFullScreenContentCallback(
                                                        new FullScreenContentCallback() {

                                                            @Override
                                                            public void onAdDismissedFullScreenContent() {
                                                                Log.d(TAG, "The ad was dismissed.");
                                                                // Dismissal and failure to show both call
                                                                // nativeOnAdClosed, so the native side gets one
                                                                // close event either way.
                                                                AdMobHelper.this.nativeOnAdClosed();
                                                            }

                                                            @Override
                                                            public void onAdFailedToShowFullScreenContent(
                                                                    AdError adError) {
                                                                // Called when ad fails to show.
                                                                Log.d(TAG, "The ad failed to show.");
                                                                AdMobHelper.this.nativeOnAdClosed();
                                                            }

                                                            @Override
                                                            public void onAdShowedFullScreenContent() {

                                                                // Make sure to set your reference to null so you don't
                                                                // show it a second time.
                                                                AdMobHelper.setInterstitialAd(AdMobHelper.this, null);
                                                                Log.d(TAG, "The ad was shown.");
                                                                AdMobHelper.this.nativeOnAdOpened();
                                                            }
                                                        });
                                        // Native code is told about the load only after the ad is
                                        // stored and its callbacks are attached, so
                                        // IsInterstitialReady is already true when the native
                                        // handler runs.
                                        AdMobHelper.this.nativeOnAdLoaded();
                                    }

                                    @Override
                                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                                        Log.i(TAG, loadAdError.getMessage());
                                        // A failed load also drops any interstitial kept from an
                                        // earlier successful load.
                                        AdMobHelper.setInterstitialAd(AdMobHelper.this, null);
                                        AdMobHelper.this.nativeOnAdFailedToLoad();
                                    }
                                });
                    }
                });
    }

    /**
     * Same flow as LoadInterstitial, but for rewarded ads. The difference is that the stored ad is
     * cleared on dismissal instead of when it is shown.
     */
    public void LoadVideoReward() {
        Log.d(TAG, "Load video reward");
        mActivity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {

                        AdRequest adRequest = new AdRequest.Builder().build();

                        RewardedAd.load(
                                getActivity(AdMobHelper.this),
                                //@@ Video
                                "YOUR_REWARDED_AD_UNIT_ID",
                                adRequest,
                                new RewardedAdLoadCallback() {
                                    @Override
                                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                                        // Handle the error
                                        Log.d(TAG, loadAdError.getMessage());
                                        setRewardedAd(AdMobHelper.this, null);
                                        AdMobHelper.this.nativeOnRewardedVideoAdFailedToLoad();
                                    }

                                    @Override
                                    public void onAdLoaded(RewardedAd ad) {
                                        // The ad is stored before its callbacks are attached and
                                        // before the native loaded call, so IsVideoRewardReady is
                                        // true when native code hears of the load.
                                        setRewardedAd(AdMobHelper.this, ad);
                                        Log.d(TAG, "Ad was loaded.");
                                        ad.setFullScreenContentCallback(
                                                new FullScreenContentCallback() {
                                                    @Override
                                                    public void onAdDismissedFullScreenContent() {
                                                        // Called when ad is dismissed.
                                                        Log.d(TAG, c3_2.d4(265));
                                                        // Don't forget to set the ad reference to null so you
                                                        // don't show the ad a second time.
                                                        AdMobHelper.setRewardedAd(AdMobHelper.this, null);
                                                        AdMobHelper.this.nativeOnRewardedVideoAdClosed();
                                                    }

                                                    @Override
                                                    public void onAdFailedToShowFullScreenContent(
                                                            AdError adError) {
                                                        // Called when ad fails to show.
                                                        Log.d(TAG, "Ad failed to show.");
                                                        // Reports the ad as closed but keeps the stored ad,
                                                        // so ShowVideoReward can try the same ad again.
                                                        AdMobHelper.this.nativeOnRewardedVideoAdClosed();
                                                    }

                                                    @Override
                                                    public void onAdShowedFullScreenContent() {
                                                        // Called when ad is shown.
                                                        Log.d(TAG, "Ad was shown.");
                                                        // Only the opened event is sent here; the reward
                                                        // itself arrives separately through the listener
                                                        // passed in ShowVideoReward.
                                                        AdMobHelper.this.nativeOnRewardedVideoAdOpened();
                                                    }
                                                });
                                        AdMobHelper.this.nativeOnRewardedVideoAdLoaded();
                                    }
                                });
                    }
                });
    }

    /**
     * Posts the consent check to the UI thread. It stores the consent information, asks for an
     * update, and calls loadForm only if a form is available. When no form is available, or the
     * update fails, nothing further happens.
     */
    public void RequestConsent() {
        Log.d(TAG, "Request consent information");
        mActivity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {

                        ConsentRequestParameters params =
                                new ConsentRequestParameters
                                        .Builder()     // Set tag for under age of consent. Here, false means users are not under age
                                        // of consent.
                                        .setTagForUnderAgeOfConsent(false)
                                        .build();

                        // Stored before the update request because the success callback and
                        // loadForm both read it through the getter.
                        setConsentInformation(
                                AdMobHelper.this,
                                UserMessagingPlatform.getConsentInformation(getActivity(AdMobHelper.this)));

                        getConsentInformation(AdMobHelper.this)
                                .requestConsentInfoUpdate(
                                        getActivity(AdMobHelper.this),
                                        params,
                                        new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                                            @Override
                                            public void onConsentInfoUpdateSuccess() {
                                                // The consent information state was updated.
                                                // You are now ready to check if a form is available.
                                                if (getConsentInformation(AdMobHelper.this)
                                                        .isConsentFormAvailable()) {
                                                    loadForm();
                                                }
                                            }
                                        },
                                        new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                                            @Override
                                            public void onConsentInfoUpdateFailure(FormError formError) {
                                                // Handle the error.
                                            }
                                        });
                    }
                });
    }


    // Native implementations


    public native void nativeOnAdLoaded();

    /**
     * These native methods are the only channel through which results leave this class. Calling
     * one whose native implementation has not been registered throws UnsatisfiedLinkError.
     */
    public native void nativeOnAdFailedToLoad();

    public native void nativeOnAdOpened();

    public native void nativeOnAdClosed();

    public native void nativeOnRewardedVideoAdLoaded();

    public native void nativeOnRewardedVideoAdFailedToLoad();

    public native void nativeOnRewardedVideoAdOpened();

    public native void nativeOnRewardedVideoCompleted();

    public native void nativeOnRewardedVideoAdClosed();

    public native void nativeOnRewarded();

    /**
     * Shows the stored interstitial on the UI thread, or only logs when none is stored. It never
     * starts a load itself.
     */
    public void ShowInterstitial() {

        Log.d(TAG, "Show Interstitial");

        mActivity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {

                        if (getInterstitialAd(AdMobHelper.this) != null) {
                            getInterstitialAd(AdMobHelper.this).show(getActivity(AdMobHelper.this));

                        } else {
                            Log.d(TAG, "The interstitial ad wasn't ready yet.");
                        }
                    }
                });
    }

    /**
     * Shows the stored rewarded ad with a reward listener that calls nativeOnRewarded. When no ad
     * is stored, it only logs.
     */
    public void ShowVideoReward() {

        Log.d(TAG, "Show video reward");

        mActivity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        if (getRewardedAd(AdMobHelper.this) != null) {
                            Activity activityContext = getActivity(AdMobHelper.this);
                            getRewardedAd(AdMobHelper.this)
                                    .show(
                                            activityContext,
                                            new OnUserEarnedRewardListener() {

                                                @Override
                                                public void onUserEarnedReward(RewardItem rewardItem) {
                                                    Log.d(TAG, "The user earned the reward.");
                                                    // The reward notice is separate from the closed
                                                    // event, so native code may receive both for one
                                                    // showing.
                                                    AdMobHelper.this.nativeOnRewarded();
                                                }
                                            });
                        } else {
                            Log.d(TAG, "The rewarded ad wasn't ready yet.");
                        }
                    }
                });
    }

    /**
     * Loads a form, stores it, and shows it only when the stored consent status is REQUIRED. On
     * each dismissal it loads again, so the cycle repeats until the status is no longer REQUIRED.
     * Unlike the other entry points, it does not post itself to the UI thread.
     */
    public void loadForm() {
        UserMessagingPlatform.loadConsentForm(
                mActivity,
                new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                    @Override
                    public void onConsentFormLoadSuccess(ConsentForm form) {
                        setConsentForm(AdMobHelper.this, form);
                        if (getConsentInformation(AdMobHelper.this).getConsentStatus()
                                == ConsentInformation.ConsentStatus.REQUIRED) {
                            getConsentForm(AdMobHelper.this)
                                    .show(
                                            getActivity(AdMobHelper.this),
                                            new ConsentForm.OnConsentFormDismissedListener() {
                                                @Override
                                                public void onConsentFormDismissed(FormError formError) {
                                                    // Handle dismissal by reloading form.
                                                    loadForm();
                                                }
                                            });
                        }
                    }
                },
                new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    @Override
                    public void onConsentFormLoadFailure(FormError formError) {
                        // Handle the error
                    }
                });
    }
}
