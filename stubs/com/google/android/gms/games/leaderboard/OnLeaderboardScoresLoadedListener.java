package com.google.android.gms.games.leaderboard;

/** Stand-in for Play Games' listener for a page of leaderboard scores. */
public interface OnLeaderboardScoresLoadedListener {
    void onLeaderboardScoresLoaded(int status, Leaderboard leaderboard, LeaderboardScoreBuffer scores);
}
