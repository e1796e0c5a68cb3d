/*
 * Turns Play Games leaderboard results into a JSON array string and hands it to the owning
 * manager's callbackListenerReceivedCallback. Both callbacks build each entry with
 * _scoreToJSONObject and then add the leaderboard ID. For a score list the ID comes from the
 * loaded leaderboard; for the current player's score it comes from the ID given at construction.
 * In either path the status code is only logged.
 */
package com.solrivik;

import android.util.Log;

import com.apportable.plusgames.PlusGamesManager;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.leaderboard.Leaderboard;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.OnLeaderboardScoresLoadedListener;
import com.google.android.gms.games.leaderboard.OnPlayerLeaderboardScoreLoadedListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlusGamesScoreLoadedListenerExt implements OnLeaderboardScoresLoadedListener, OnPlayerLeaderboardScoreLoadedListener {
    public static String TAG = "PlusGamesManager";

    private String mLeaderboardID;
    private String mPlayerID;
    private PlusGamesManager mPGManager;

    /**
     * The leaderboard ID is kept for the single-player callback, whose result carries no
     * leaderboard object.
     */
    public PlusGamesScoreLoadedListenerExt(PlusGamesManager pgHandle, String leaderboardID) {
        mLeaderboardID = leaderboardID;
        mPGManager = pgHandle;
    }
    
    /**
     * Keys are fixed: display name, player ID, rank, raw value, display string and timestamp in
     * milliseconds; the two image URIs are added only when the player has those images.
     */
    private JSONObject _scoreToJSONObject (LeaderboardScore score) throws JSONException {
        JSONObject item = new JSONObject();
        Player p = score.getScoreHolder();                                  
         item.put("playerDisplayName", p.getDisplayName()); 
         if (p.hasHiResImage()) {
             item.put("hiResImageUri", p.getHiResImageUri()); 
         }
         if (p.hasIconImage()) {
             item.put("iconImageUri", p.getIconImageUri()); 
         }
         item.put("playerID", score.getScoreHolder().getPlayerId());         
         item.put("rank", score.getRank());                                 
         item.put("value", score.getRawScore());                            
         item.put("formattedValue", score.getDisplayScore());               
         item.put("timestamp", score.getTimestampMillis());
        return item;
    }
    
    @Override
    public void onLeaderboardScoresLoaded(int status, Leaderboard leaderboard, LeaderboardScoreBuffer scores) {
        Log.d (TAG, "onLeaderboardScoresLoaded:status=" + status +
                  " buffer.getCount() = " + scores.getCount());

        // An empty buffer still sends "[]" to the manager.
        JSONArray result = new JSONArray();

         // Only the first score is sent
         if (0 < scores.getCount()) {
             LeaderboardScore score = scores.get(0);
             try {
                 JSONObject item = _scoreToJSONObject(score);          
                 item.put("leaderboardID", leaderboard.getLeaderboardId());
                 result.put(item);
             } catch (org.json.JSONException e) {
                 while (true) {
                     Log.d(TAG, "Scores JSON oops: " + e);
                 }
             }
         }
         // Closed once the first entry has been copied into JSON, so nothing from the buffer is
         // used past this line.
         scores.close();

         String jsonString = result.toString();
         if (jsonString != null) {
             mPGManager.callbackListenerReceivedCallback(jsonString);
         } else {
             Log.d(TAG, "Could not send scores JSON to client");
         }
    }

    @Override      
    public void onPlayerLeaderboardScoreLoaded(int status, LeaderboardScore score) {
        Log.d (TAG, "onPlayerLeaderboardScoreLoaded:status=" + status + " score=" + score);

        // A null score sends nothing, unlike the list callback, which sends an empty array.
        if (score != null) {

                JSONArray result = new JSONArray();
                try {
                     JSONObject item = _scoreToJSONObject(score);                  
                     item.put("leaderboardID", mLeaderboardID);
                     result.put(item);

                    String jsonString = result.toString();
                    if (jsonString != null) {
                        mPGManager.callbackListenerReceivedCallback(jsonString);
                    } 
                } catch (org.json.JSONException e) {
                    // On a JSON error nothing reaches the manager; only the log records it.
                    Log.d(TAG, "Score JSON oops: " + e);
                    Log.d(TAG, "Could not send score JSON to client");
                }
        }
    }
}
