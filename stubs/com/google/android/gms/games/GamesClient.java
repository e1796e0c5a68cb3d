/*
 * Loads rank the in-memory best scores at the moment they are called and post only the finished
 * answer, so a score submitted after a load call is missing from that answer even if it comes
 * before the answer arrives.
 */
package com.google.android.gms.games;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.games.leaderboard.Leaderboard;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.OnLeaderboardScoresLoadedListener;
import com.google.android.gms.games.leaderboard.OnPlayerLeaderboardScoreLoadedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Play Games' client. connect(player) signs that player in; with none (null) the
 * connection fails with a sign-in resolution. Submitted scores are kept here, each player's best per
 * leaderboard, ranked highest first (time span and collection are not told apart). Answers come on
 * the main looper.
 */
public class GamesClient {
    public static final int STATUS_OK = 0;

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final Context mContext;
    private final ConnectionCallbacks mCallbacks;
    private final OnConnectionFailedListener mFailed;
    private final Map<String, Map<String, LeaderboardScore>> mBest = new HashMap<>();
    private Player mPlayer;

    public GamesClient(Context context, ConnectionCallbacks callbacks, OnConnectionFailedListener failed) {
        mContext = context;
        mCallbacks = callbacks;
        mFailed = failed;
    }

    /**
     * Play Games' connect() takes no argument; here the caller picks the player, who is set at
     * once for submitScore and the loads, while onConnected or the SIGN_IN_REQUIRED failure
     * arrives later on the main looper.
     */
    public void connect(Player player) {
        mPlayer = player;
        mMain.post(() -> {
            if (player != null) {
                mCallbacks.onConnected(null);
            } else {
                Intent signIn = new Intent("com.google.android.gms.games.SIGN_IN");
                mFailed.onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED,
                        PendingIntent.getActivity(mContext, 0, signIn, PendingIntent.FLAG_IMMUTABLE)));
            }
        });
    }

    /** Keeps the signed-in player's score if it beats their best. */
    public void submitScore(String leaderboardId, long score) {
        Map<String, LeaderboardScore> board = mBest.computeIfAbsent(leaderboardId, k -> new HashMap<>());
        LeaderboardScore best = board.get(mPlayer.getPlayerId());
        if (best == null || score > best.getRawScore()) {
            board.put(mPlayer.getPlayerId(), new LeaderboardScore(mPlayer, 0, score, System.currentTimeMillis()));
        }
    }

    private List<LeaderboardScore> ranked(String leaderboardId) {
        List<LeaderboardScore> best = new ArrayList<>(mBest.getOrDefault(leaderboardId, new HashMap<>()).values());
        best.sort((a, b) -> Long.compare(b.getRawScore(), a.getRawScore()));
        List<LeaderboardScore> ranked = new ArrayList<>();
        for (LeaderboardScore s : best) {
            ranked.add(new LeaderboardScore(s.getScoreHolder(), ranked.size() + 1, s.getRawScore(), s.getTimestampMillis()));
        }
        return ranked;
    }

    private int mine(List<LeaderboardScore> ranked) {
        for (int i = 0; i < ranked.size(); i++) {
            if (ranked.get(i).getScoreHolder().getPlayerId().equals(mPlayer.getPlayerId())) {
                return i;
            }
        }
        return -1;
    }

    /** Up to maxResults scores around the signed-in player's. */
    public void loadPlayerCenteredScores(OnLeaderboardScoresLoadedListener listener, String leaderboardId,
            int span, int leaderboardCollection, int maxResults) {
        List<LeaderboardScore> ranked = ranked(leaderboardId);
        int from = Math.max(0, Math.min(mine(ranked) - maxResults / 2, ranked.size() - maxResults));
        LeaderboardScoreBuffer page = new LeaderboardScoreBuffer(ranked.subList(from, Math.min(ranked.size(), from + maxResults)));
        mMain.post(() -> listener.onLeaderboardScoresLoaded(STATUS_OK, new Leaderboard(leaderboardId), page));
    }

    public void loadCurrentPlayerLeaderboardScore(OnPlayerLeaderboardScoreLoadedListener listener, String leaderboardId,
            int span, int leaderboardCollection) {
        List<LeaderboardScore> ranked = ranked(leaderboardId);
        int at = mine(ranked);
        LeaderboardScore own = at < 0 ? null : ranked.get(at);
        mMain.post(() -> listener.onPlayerLeaderboardScoreLoaded(STATUS_OK, own));
    }
}
