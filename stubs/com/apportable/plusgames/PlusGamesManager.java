package com.apportable.plusgames;

import android.app.Activity;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.games.GamesClient;

import nativegame.NativeGame;

/**
 * Stand-in for the Apportable host platform's Play Games manager: it owns the GamesClient, tracks
 * the login and hands score JSON to the game. The pulls are the subclass's to supply.
 */
public abstract class PlusGamesManager implements GamesClient.ConnectionCallbacks, GamesClient.OnConnectionFailedListener {
    protected static final String LOG = "PlusGamesManager";
    private static final int REQUEST_RESOLVE = 9001;

    private final Activity mActivity;
    private final GamesClient mGamesClient;
    private boolean mLoggedIn;

    public PlusGamesManager(int version, Activity activity) {
        mActivity = activity;
        mGamesClient = new GamesClient(activity, this, this);
    }

    public boolean isLoggedIn() {
        return mLoggedIn;
    }

    public abstract void pullScores(String leaderboardID, int scope, int collection);

    public abstract void pullUserScore(String leaderboardID, int scope, int collection);

    @Override
    public void onConnected(Bundle connectionHint) {
        mLoggedIn = true;
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        mLoggedIn = false;
        if (!result.hasResolution()) {
            Log.d(LOG, "Connection failed without resolution: " + result.getErrorCode());
            return;
        }
        try {
            result.startResolutionForResult(mActivity, REQUEST_RESOLVE);
        } catch (IntentSender.SendIntentException e) {
            Log.d(LOG, "Could not start resolution: " + e);
        }
    }

    /** Hands the JSON to the game. */
    public void callbackListenerReceivedCallback(String json) {
        NativeGame.receive("callbackListenerReceivedCallback", json);
    }
}
