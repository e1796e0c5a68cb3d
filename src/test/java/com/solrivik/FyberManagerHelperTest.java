/*
 * Checks that FyberManagerHelper hands out no video intent before start. After start and a request
 * it gives one carrying the app id, and none again once didVideoStart is called.
 */
package com.solrivik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sponsorpay.mediation.SPMediationConfigurationFiles;

import nativegame.GameTest;

import org.junit.Test;

public class FyberManagerHelperTest extends GameTest {

    @Test
    public void aVideoOfferComesOnlyOnceStartedAndClearsWhenItPlays() {
        FyberManagerHelper.requestVideo();
        idle();
        assertNull(FyberManagerHelper.getIntent());

        FyberManagerHelper.start("app", "key", activity);
        FyberManagerHelper.requestVideo();
        idle();
        // Start leaves the mediation adapter list empty.
        assertEquals("[]", SPMediationConfigurationFiles.adaptersInfo);
        assertEquals("app", FyberManagerHelper.getIntent().getStringExtra("appId"));
        FyberManagerHelper.didVideoStart();
        assertNull(FyberManagerHelper.getIntent());
    }
}
