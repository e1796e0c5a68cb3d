/*
 * Wraps the SponsorPay SDK in static methods: start initialises the SDK on the main thread,
 * requestVideo asks for a video offer, and the SDK's listener callbacks on the shared instance
 * store or clear the offer Intent. Callers poll getIntent, launch the returned Intent and call
 * didVideoStart so a later requestVideo can fetch a new offer. The Activity given to start and the
 * pending Intent live on the single instance.
 */
package com.solrivik;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.sponsorpay.SponsorPay;
import com.sponsorpay.mediation.SPMediationConfigurationFiles;
import com.sponsorpay.publisher.SponsorPayPublisher;
import com.sponsorpay.publisher.mbe.SPBrandEngageRequestListener;
import com.sponsorpay.utils.SponsorPayLogger;

import java.io.InputStream;

public class FyberManagerHelper implements SPBrandEngageRequestListener {

    /**
     * Created when the class loads and never reset, so getInstance returns it without reaching
     * createInstance.
     */
    private static FyberManagerHelper INSTANCE = new FyberManagerHelper();
    private Activity mActivity = null;
    private Intent mIntent = null;

    private FyberManagerHelper() {
    }

    private synchronized static void createInstance() {
        if (INSTANCE == null) { 
            INSTANCE = new FyberManagerHelper();
        }
    }

    public static FyberManagerHelper getInstance() {
        if (INSTANCE == null) {
            createInstance();
        }

        return INSTANCE;
    }

    public static void start(final String fAppId, final String fSecretKey, final Activity fActivity) {
        // Run in uiThread
        Handler mainHandler = new Handler (Looper.getMainLooper());
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                // Any failure reading the asset is ignored, and the SDK still starts without
                // adapter info.
                try {
                    // Mediation adapters info from the assets
                    InputStream inputStream = fActivity.getAssets().open("adapters.info");
                    // The whole asset is read with one read call into a buffer sized by
                    // available(), then decoded with the platform default charset.
                    int size = inputStream.available();
                    byte[] buffer = new byte[size];
                    inputStream.read (buffer);
                    inputStream.close ();
                    String str = new String(buffer);
                    SPMediationConfigurationFiles.setAdaptersInfo(str);
                } catch (Exception e) {
                }
                SponsorPayLogger.enableLogging(true);
                SponsorPay.start(fAppId, null, fSecretKey, fActivity);
                // Set only after the SDK has started, so a requestVideo runnable that runs before
                // this one finds it null and does nothing.
                getInstance().mActivity = fActivity; 
            } 
        };
        mainHandler.post(myRunnable);
    }
    
    public static void requestVideo() {
        // Run in uiThread
        Handler mainHandler = new Handler (Looper.getMainLooper());
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                FyberManagerHelper manager = getInstance();
                // No request is made before start has run or while an offer Intent is still
                // pending; the outcome arrives through the callbacks below, not as a return value.
                if (manager.mActivity != null && manager.mIntent == null) {
                    SponsorPayPublisher.getIntentForMBEActivity(manager.mActivity, manager);
                }
            } 
        };
        mainHandler.post(myRunnable);
    }
    
    public static Intent getIntent() {
        return getInstance().mIntent;
    }

    /**
     * Clears the pending offer so the next requestVideo may ask for another.
     */
    public static void didVideoStart() {
        getInstance().mIntent = null;
    }

    @Override
    public void onSPBrandEngageOffersAvailable(Intent mIntent) {
        Log.d("Fyber", "onSPBrandEngageOffersAvailable");
        this.mIntent = mIntent;
    }
    /**
     * Both this and the error callback clear mIntent, so getIntent returns null until a new offer
     * arrives.
     */
    @Override
    public void onSPBrandEngageOffersNotAvailable() {
        Log.d("Fyber", "onSPBrandEngageOffersNotAvailable");
        mIntent = null;
    }

    @Override
    public void onSPBrandEngageError(String errorMessage) {
        Log.d("Fyber", "onSPBrandEngageError");
        mIntent = null;
    }
}
