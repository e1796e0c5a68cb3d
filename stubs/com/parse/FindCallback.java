package com.parse;

import java.util.List;

/** Stand-in for Parse's query callback: the objects found, or null and the error. */
public interface FindCallback<T extends ParseObject> {
    void done(List<T> objects, ParseException e);
}
