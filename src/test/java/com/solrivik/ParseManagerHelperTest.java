/*
 * Saves levels through ParseManagerHelper, then asks for players and checks what playersCallback
 * gives the game. For each player asked it expects the latest level saved, in the order asked, or
 * an empty list when no application id is set.
 */
package com.solrivik;

import static org.junit.Assert.assertEquals;

import com.parse.Parse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import nativegame.GameTest;
import nativegame.NativeGame;

import org.junit.Test;

public class ParseManagerHelperTest extends GameTest {

    private static void players() {
        ParseManagerHelper.players(new ArrayList<>(Arrays.asList("ann", "bob")));
        idle();
    }

    @Test
    public void theGameGetsTheLatestLevelOfEachPlayerAsked() {
        ParseManagerHelper.setApplicationId("app", "key", activity);
        ParseManagerHelper.saveLevel(3, "ann");
        // The later save, 4, replaces 3 for ann.
        ParseManagerHelper.saveLevel(4, "ann");
        ParseManagerHelper.saveLevel(9, "bob");
        players();
        assertEquals(List.of("playersCallback", List.of(Map.of("ident", "ann", "level", 4),
                Map.of("ident", "bob", "level", 9))), NativeGame.received.get(0));
    }

    @Test
    public void playersBeforeSetApplicationIdGivesAnEmptyList() {
        // The application id is cleared because an earlier test may have set it.
        Parse.applicationId = null;
        players();
        assertEquals(List.of("playersCallback", List.of()), NativeGame.received.get(0));
    }
}
