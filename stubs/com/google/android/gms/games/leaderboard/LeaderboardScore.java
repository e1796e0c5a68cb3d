package com.google.android.gms.games.leaderboard;

import com.google.android.gms.games.Player;

/** Stand-in for Play Games' leaderboard entry: a player's score and its rank. */
public class LeaderboardScore {
    private final Player mHolder;
    private final long mRank;
    private final long mRaw;
    private final long mTimestamp;

    public LeaderboardScore(Player holder, long rank, long raw, long timestampMillis) {
        mHolder = holder;
        mRank = rank;
        mRaw = raw;
        mTimestamp = timestampMillis;
    }

    public Player getScoreHolder() {
        return mHolder;
    }

    public long getRank() {
        return mRank;
    }

    public long getRawScore() {
        return mRaw;
    }

    /**
     * Formats the raw score with locale grouping, whereas Play Games returns the leaderboard's own
     * formatted text.
     */
    public String getDisplayScore() {
        return String.format("%,d", mRaw);
    }

    public long getTimestampMillis() {
        return mTimestamp;
    }
}
