/*
 * Checks GeneraAds' two entry points. start passes the ads section of its JSON to the ads
 * library's parser, and showCachedInterstitial shows an ad only while interstitials are configured
 * as enabled.
 */
package com.solrivik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.gi.adslibrary.AdsManager;
import com.gi.adslibrary.parser.AdsParser;

import nativegame.GameTest;

import org.json.JSONObject;
import org.junit.Test;

public class GeneraAdsTest extends GameTest {

    @Test
    public void startHandsTheAdsObjectToTheLibraryAndIgnoresBadJson() throws Exception {
        GeneraAds.start("{\"ads\":{\"interstitial\":\"house\"}}");
        JSONObject config = AdsParser.shareAdsParser().config;
        assertEquals("house", config.getString("interstitial"));
        // Truncated JSON must leave the earlier config object in place, neither replaced nor
        // cleared.
        GeneraAds.start("{\"ads\":");
        assertSame(config, AdsParser.shareAdsParser().config);
    }

    @Test
    public void aCachedInterstitialShowsOnlyWhileAdsAreEnabled() {
        AdsManager ads = AdsManager.shareAdsManager();
        // The count is read first because the shared AdsManager may already have shown ads.
        int shown = ads.shown;
        GeneraAds.configInterstitials(activity, true, true);
        GeneraAds.showCachedInterstitial();
        idle();
        assertEquals(shown + 1, ads.shown);

        GeneraAds.configInterstitials(activity, false, true);
        GeneraAds.showCachedInterstitial();
        idle();
        assertEquals(shown + 1, ads.shown);
    }
}
