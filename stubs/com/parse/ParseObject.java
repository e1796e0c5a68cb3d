package com.parse;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Stand-in for Parse's object: fields by key; each save stores them as its row of its class. */
public class ParseObject {

    final String className;
    final Map<String, Object> data = new HashMap<>();
    String objectId;

    public ParseObject(String className) {
        this.className = className;
    }

    public void put(String key, Object value) {
        data.put(key, value);
    }

    public String getString(String key) {
        return (String) data.get(key);
    }

    public Number getNumber(String key) {
        return (Number) data.get(key);
    }

    /** The first save adds a row and gives this object its id; later ones update that row. */
    public void saveInBackground() {
        if (objectId == null) {
            objectId = UUID.randomUUID().toString();
        }
        Parse.table(className).put(objectId, new HashMap<>(data));
    }
}
