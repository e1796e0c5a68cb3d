package com.solrivik;

import android.content.Context;

import com.parse.FindCallback;
import com.parse.Parse;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ParseManagerHelper {

    private static final String TAG = "ParseManagerHelper";

    // Implemented in native code
    private native void playersCallback(ArrayList fPlayers);

    private static final String PARSE_PLAYER_CLASS_NAME = "player";
    private static final String PARSE_PLAYER_FIELD_ID = "ident";
    private static final String PARSE_PLAYER_FIELD_LEVEL = "level";
    private static HashMap <String, ParseObject> parsePlayers = new HashMap <String, ParseObject> ();

    public static void setApplicationId(String token, String key, Context context) {
        Parse.enableLocalDatastore(context);
        Parse.initialize(context, token, key);
    }

    /**
     * Cached objects are reused so repeated saves update the same Parse row instead of creating a
     * new one per call.
     */
    public static void saveLevel (int fLevel, String fIdentifier) {
        ParseObject parsePlayer = parsePlayers.get(fIdentifier);
        // If the object does not exist
        if (parsePlayer == null){
            // Create the Parse Object
            parsePlayer = new ParseObject (PARSE_PLAYER_CLASS_NAME);
            parsePlayers.put (fIdentifier, parsePlayer);
        }
        // Fill the object
        parsePlayer.put(PARSE_PLAYER_FIELD_ID, fIdentifier);
        parsePlayer.put(PARSE_PLAYER_FIELD_LEVEL, fLevel);
        // Save the object in parse
        parsePlayer.saveInBackground();
    }

    public static void players (ArrayList <String> identifiers) {
        ParseQuery query = new ParseQuery (PARSE_PLAYER_CLASS_NAME);
        query.whereContainedIn (PARSE_PLAYER_FIELD_ID, identifiers);
        query.findInBackground(new FindCallback<ParseObject>() {
            public void done(List<ParseObject> theObjects, ParseException e) {
                ArrayList players = new ArrayList ();
                // On error theObjects is null: the cache is kept and an empty list is still passed
                // to native code.
                if (theObjects != null) {
                    // The cache is replaced by the query result, so players absent from it lose
                    // their cached object and a later save creates a new row.
                    parsePlayers.clear();
                    for (int cont=0; cont<theObjects.size (); cont++){
                        ParseObject parsePlayer = theObjects.get(cont);
                        String identifier = parsePlayer.getString(PARSE_PLAYER_FIELD_ID);
                        parsePlayers.put (identifier, parsePlayer);
                        HashMap<String, Object> player = new HashMap <String, Object> ();
                        player.put (PARSE_PLAYER_FIELD_ID, identifier);
                        // Level is passed as a Number, or null if the field is missing.
                        player.put (PARSE_PLAYER_FIELD_LEVEL, parsePlayer.getNumber(PARSE_PLAYER_FIELD_LEVEL));
                        players.add(player);
                    }
                }
                new ParseManagerHelper ().playersCallback (players);
            }
        });
    }
}
