/*
 * Writes JSON text to a temporary file and loads it through ConfigParser by its file URL. It
 * checks that each known top-level section reaches its own parser singleton and that the whole
 * object is returned, including unknown keys. The first load fills three parsers and the second
 * fills the other two. All five still hold data afterwards, so a section missing from a later load
 * leaves the earlier data in place.
 */
package com.gi.remoteconfig.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;

import nativegame.GameTest;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConfigParserTest extends GameTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private JSONObject load(String text) throws Exception {
        File file = dir.newFile();
        Files.write(file.toPath(), text.getBytes("UTF-8"));
        return ConfigParser.shareConfigParser().loadConfigParser(file.toURI().toString());
    }

    @Test
    public void eachPresentSectionReachesItsParserAndTheRestStay() throws Exception {
        load("{\"SplashDialog\":{\"n\":1},\"rateAppDialog\":{\"n\":2},\"TapJoyData\":{\"n\":3}}");
        String text = "{\"moreApps\":{\"n\":4},\"FlurryData\":{\"n\":5},\"other\":6}";
        assertEquals(text, load(text).toString());

        assertEquals(1, SplashDialogParser.shareSplashDialogParser().objectData.getInt("n"));
        assertEquals(2, RateAppDialogParser.shareRateAppDialogParser().objectData.getInt("n"));
        assertEquals(3, TapJoyParser.shareTapJoyParser().objectData.getInt("n"));
        assertEquals(4, MoreAppsParser.shareMoreAppsParser().objectData.getInt("n"));
        assertEquals(5, FlurryParser.shareFlurryParser().objectData.getInt("n"));
    }

    @Test
    public void anUnreadableUrlOrBadJsonGivesNull() throws Exception {
        // A file URL that points at nothing gives null, not an exception.
        assertNull(ConfigParser.shareConfigParser().loadConfigParser(new File(dir.getRoot(), "none").toURI().toString()));
        // Truncated JSON also gives null.
        assertNull(load("{\"moreApps\":"));
    }
}
