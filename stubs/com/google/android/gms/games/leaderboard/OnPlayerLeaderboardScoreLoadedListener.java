package com.google.android.gms.games.leaderboard;

/** Stand-in for Play Games' listener for the current player's score (null when there is none). */
public interface OnPlayerLeaderboardScoreLoadedListener {
    void onPlayerLeaderboardScoreLoaded(int status, LeaderboardScore score);
}
