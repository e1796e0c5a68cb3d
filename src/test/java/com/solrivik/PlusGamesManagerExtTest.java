/*
 * Builds PlusGamesManagerExt and reaches its games client through reflection, so the test can
 * connect players and submit scores directly. Each score pull is checked by parsing the JSON array
 * string its callback sends to the game and reading the first entry. Without a connected player
 * nothing is sent, and two log lines appear instead.
 */
package com.solrivik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.apportable.plusgames.PlusGamesManager;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.Player;

import java.lang.reflect.Field;
import java.util.List;

import nativegame.GameTest;
import nativegame.NativeGame;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class PlusGamesManagerExtTest extends GameTest {

    private PlusGamesManagerExt manager;

    private GamesClient client() throws Exception {
        manager = new PlusGamesManagerExt(1, activity);
        // The field is declared in PlusGamesManager, and getDeclaredField does not search
        // superclasses, so it is looked up on that class.
        Field field = PlusGamesManager.class.getDeclaredField("mGamesClient");
        field.setAccessible(true);
        return (GamesClient) field.get(manager);
    }

    private static JSONObject sent(int call) throws Exception {
        // Argument 1 of a received call is a JSON array string; only its first object is read.
        return new JSONArray((String) NativeGame.received.get(call).get(1)).getJSONObject(0);
    }

    @Test
    public void pullsSendTheFirstScoreAndThePlayersOwn() throws Exception {
        GamesClient client = client();
        // Ann scores 1200 and Bob 300, so Ann ranks 1 and Bob, the player connected last, ranks 2.
        client.connect(new Player("p1", "Ann", null, null));
        client.submitScore("lb", 1200);
        client.connect(new Player("p2", "Bob", null, null));
        client.submitScore("lb", 300);
        idle();

        // pullScores is expected to send the top entry, Ann's, and pullUserScore the connected
        // player's own, Bob's.
        manager.pullScores("lb", 2, 0);
        manager.pullUserScore("lb", 2, 0);
        idle();

        assertEquals(List.of("callbackListenerReceivedCallback", "callbackListenerReceivedCallback"), NativeGame.names());
        JSONObject first = sent(0);
        assertEquals("Ann", first.getString("playerDisplayName"));
        assertEquals("p1", first.getString("playerID"));
        assertEquals(1, first.getLong("rank"));
        assertEquals(1200, first.getLong("value"));
        // The value is also sent formatted, with a grouping comma.
        assertEquals("1,200", first.getString("formattedValue"));
        assertTrue(first.has("timestamp"));
        assertEquals("lb", first.getString("leaderboardID"));
        JSONObject own = sent(1);
        assertEquals("p2", own.getString("playerID"));
        assertEquals(2, own.getLong("rank"));
        assertEquals(300, own.getLong("value"));
        assertEquals("lb", own.getString("leaderboardID"));
    }

    @Test
    public void notLoggedInOnlyLogs() throws Exception {
        client();
        manager.pullScores("lb", 2, 0);
        manager.pullUserScore("lb", 2, 0);
        idle();

        assertTrue(NativeGame.received.isEmpty());
        assertTrue(logged("PlusGamesManager", "User is not logged in to PlusGames. Cannot pull scores."));
        assertTrue(logged("PlusGamesManager", "User is not logged in to PlusGames. Cannot pull user score."));
    }

    @Test
    public void firstFailureNeedsResolutionWithoutIntentLaterOnesPass() throws Exception {
        Field silent = PlusGamesManagerExt.class.getDeclaredField("mLoginSilently");
        silent.setAccessible(true);
        // The flag is static, so it is set on null. With it on, the first failed connection is
        // expected only to log and start no resolution request, while the second one starts one.
        silent.set(null, true);
        GamesClient client = client();

        client.connect(null);
        idle();
        assertTrue(logged("PlusGamesManager", "Connection failed without resolution: 6"));
        assertNull(shadowOf(activity).getLastIntentSenderRequest());

        client.connect(null);
        idle();
        assertNotNull(shadowOf(activity).getLastIntentSenderRequest());
    }
}
