package com.google.android.gms.games;

import android.net.Uri;

/** Stand-in for Play Games' player: id, display name and optional image URIs. */
public class Player {
    private final String mId;
    private final String mName;
    private final Uri mIcon;
    private final Uri mHiRes;

    /**
     * Play Games supplies players itself; here one is built from these four values.
     */
    public Player(String id, String name, Uri iconImageUri, Uri hiResImageUri) {
        mId = id;
        mName = name;
        mIcon = iconImageUri;
        mHiRes = hiResImageUri;
    }

    public String getPlayerId() {
        return mId;
    }

    public String getDisplayName() {
        return mName;
    }

    public boolean hasIconImage() {
        return mIcon != null;
    }

    public Uri getIconImageUri() {
        return mIcon;
    }

    public boolean hasHiResImage() {
        return mHiRes != null;
    }

    public Uri getHiResImageUri() {
        return mHiRes;
    }
}
