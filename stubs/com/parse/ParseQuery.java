package com.parse;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/** Stand-in for Parse's query: the rows of a class whose key is one of the given values. */
public class ParseQuery<T extends ParseObject> {

    private final String className;
    private String key;
    private Collection<?> values;

    public ParseQuery(String className) {
        this.className = className;
    }

    /**
     * Only one constraint is kept: a later call replaces key and values, whereas Parse combines
     * constraints on different keys.
     */
    public ParseQuery<T> whereContainedIn(String key, Collection<?> values) {
        this.key = key;
        this.values = values;
        return this;
    }

    /** Answers on the main thread; with a ParseException before Parse.initialize. */
    @SuppressWarnings("unchecked")
    public void findInBackground(final FindCallback<T> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (Parse.applicationId == null) {
                callback.done(null, new ParseException("Parse is not initialized"));
                return;
            }
            List<T> found = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> row : Parse.table(className).entrySet()) {
                if (values.contains(row.getValue().get(key))) {
                    ParseObject object = new ParseObject(className);
                    object.objectId = row.getKey();
                    object.data.putAll(row.getValue());
                    found.add((T) object);
                }
            }
            callback.done(found, null);
        });
    }
}
