package com.parse;

import android.content.Context;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Parse SDK and the game's server behind it: the saved rows live in memory, by
 * class then object id.
 */
public class Parse {

    /** The application id given to initialize; null until then (queries fail). */
    public static String applicationId;
    static final Map<String, Map<String, Map<String, Object>>> rows = new HashMap<>();

    /** Rows are kept in memory already: nothing more to enable. */
    public static void enableLocalDatastore(Context context) {
    }

    public static void initialize(Context context, String applicationId, String clientKey) {
        Parse.applicationId = applicationId;
    }

    static Map<String, Map<String, Object>> table(String className) {
        return rows.computeIfAbsent(className, name -> new LinkedHashMap<>());
    }
}
