/*
 * Checks Value.serializeValueMap's plist text: integer, real, empty true/false tags, string, array
 * and dict with no whitespace between elements, and &, < and > escaped in text.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ValueTest {

    @Test
    public void nestedValuesSerializeAsAPlist() {
        ValueVector vector = new ValueVector();
        vector.add(new Value(7));
        vector.add(new Value(1.5f));
        vector.add(new Value(true));
        vector.add(new Value(false));
        vector.add(new Value("coins"));
        ValueMap map = new ValueMap();
        map.put("list", new Value(vector));
        assertEquals("<dict><key>list</key><array><integer>7</integer><real>1.5</real><true/><false/>"
                + "<string>coins</string></array></dict>", Value.serializeValueMap(map));
    }

    @Test
    public void markupInTextIsEscaped() {
        ValueMap map = new ValueMap();
        map.put("name", new Value("Fish & <Chips>"));
        assertEquals("<dict><key>name</key><string>Fish &amp; &lt;Chips&gt;</string></dict>",
                Value.serializeValueMap(map));
    }
}
