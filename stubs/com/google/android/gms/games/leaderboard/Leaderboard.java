package com.google.android.gms.games.leaderboard;

/** Stand-in for Play Games' leaderboard: its id. */
public class Leaderboard {
    private final String mId;

    public Leaderboard(String id) {
        mId = id;
    }

    public String getLeaderboardId() {
        return mId;
    }
}
