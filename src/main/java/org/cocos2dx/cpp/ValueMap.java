/*
 * A HashMap from String keys to Value, adding no members.
 */
package org.cocos2dx.cpp;

import java.util.HashMap;

public class ValueMap extends HashMap<String, Value> {
}
