package com.google.android.gms.games.leaderboard;

import java.util.List;

/** Stand-in for Play Games' buffer of loaded scores. */
public class LeaderboardScoreBuffer {
    private final List<LeaderboardScore> mScores;

    public LeaderboardScoreBuffer(List<LeaderboardScore> scores) {
        mScores = scores;
    }

    public int getCount() {
        return mScores.size();
    }

    public LeaderboardScore get(int position) {
        return mScores.get(position);
    }

    /**
     * Empties the list passed in, not a copy.
     */
    public void close() {
        mScores.clear();
    }
}
