/*
 * Extends the Play Games manager so leaderboard scores are loaded through the superclass's private
 * games client, reached by reflection, with results delivered to PlusGamesScoreLoadedListenerExt.
 * It also replaces the first connection failure with a resolution-required result before the
 * superclass sees it.
 */
package com.solrivik;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.apportable.plusgames.PlusGamesManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.games.GamesClient;

import java.lang.reflect.Field;

public class PlusGamesManagerExt extends PlusGamesManager {
    
    /**
     * Static, so shared by all instances: true until the first connection succeeds or fails, after
     * which every failure passes through unchanged.
     */
    private static boolean mLoginSilently = true;

    public PlusGamesManagerExt(int version, Activity context) {
        super(version, context);
    }

    @Override
    public void pullScores(String leaderboardID, int scope, int collection) {
        if (!isLoggedIn()) {
            Log.d(LOG, "User is not logged in to PlusGames. Cannot pull scores.");
            return;
        }
        try {
            // A missing or inaccessible field is rethrown unchecked, so this call throws if the
            // superclass has no mGamesClient.
            Field field = PlusGamesManager.class.getDeclaredField("mGamesClient");
            field.setAccessible(true);
            GamesClient client = (GamesClient) field.get(this);
            field.setAccessible(false);
            // Asks for up to 25 scores centred on the current player.
            client.loadPlayerCenteredScores(new PlusGamesScoreLoadedListenerExt(this, leaderboardID), leaderboardID, scope, collection, 25);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void pullUserScore(String leaderboardID, int scope, int collection) {
        if (!isLoggedIn()) {
            Log.d(LOG, "User is not logged in to PlusGames. Cannot pull user score.");
            return;
        }
        try {
            Field field = PlusGamesManager.class.getDeclaredField("mGamesClient");
            field.setAccessible(true);
            GamesClient client = (GamesClient) field.get(this);
            field.setAccessible(false);
            client.loadCurrentPlayerLeaderboardScore(new PlusGamesScoreLoadedListenerExt(this, leaderboardID), leaderboardID, scope, collection);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
    
    @Override
    public void onConnected(Bundle connectionHint) {
        // A success also ends the silent phase, so a later failure reaches the superclass as
        // reported.
        mLoginSilently = false;
        super.onConnected(connectionHint);
    }
    
    @Override
    public void onConnectionFailed(ConnectionResult result) {
        if (mLoginSilently) {
            Log.d(LOG, "Silent log, do nothing");
            mLoginSilently = false;
            // The first failure is replaced by a RESOLUTION_REQUIRED result with no pending intent
            // before the superclass handles it.
            result = new ConnectionResult(ConnectionResult.RESOLUTION_REQUIRED, null);
            super.onConnectionFailed(result);
        } else {
            super.onConnectionFailed(result);
        }
    }
    

}
