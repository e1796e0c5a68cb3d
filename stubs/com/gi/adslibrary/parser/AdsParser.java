package com.gi.adslibrary.parser;

import org.json.JSONObject;

/** Stand-in for the maker's ads library's config parser: keeps the ads config it is handed. */
public class AdsParser {

    private static final AdsParser INSTANCE = new AdsParser();

    /** The ads config last loaded. */
    public JSONObject config;

    public static AdsParser shareAdsParser() {
        return INSTANCE;
    }

    public void loadAdsParser(JSONObject config) {
        this.config = config;
    }
}
