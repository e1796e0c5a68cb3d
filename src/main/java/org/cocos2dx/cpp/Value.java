/*
 * Holds a tagged value of one of six kinds and serializes it to plist-style XML, recursing into
 * nested ValueMap and ValueVector contents. IAPAndroid uses serializeValueMap to pass purchase
 * data to native code as a dict string.
 */
package org.cocos2dx.cpp;

import java.util.Iterator;
import java.util.Map;

public class Value {

   /**
    * The typed constructors set only the field matching type; the other fields keep their
    * defaults.
    */
   public boolean b;
   public int i;
   public float f;
   public String s;
   public ValueMap map;
   public ValueVector vector;
   public Value.Type type;

   public Value(boolean b) {
      this(Value.Type.BOOLEAN);
      this.b = b;
   }

   public Value(float f) {
      this(Value.Type.FLOAT);
      this.f = f;
   }

   public Value(int i) {
      this(Value.Type.INTEGER);
      this.i = i;
   }

   public Value(String s) {
      this(Value.Type.STRING);
      this.s = s;
   }

   /**
    * Sets only the tag, so a MAP or VECTOR built this way has a null container and would throw
    * when serialized.
    */
   public Value(Value.Type type) {
      this.type = type;
   }

   public Value(ValueMap map) {
      this(Value.Type.MAP);
      this.map = map;
   }

   public Value(ValueVector vector) {
      this(Value.Type.VECTOR);
      this.vector = vector;
   }

   public static String serializeValueMap(ValueMap map) {
      return (new Value(map)).serialize();
   }

   private static String escape(String s) {
      // Replaces & first, so the entities added by the later replacements are not escaped again;
      // for example, "a<b" becomes "a&lt;b", and a null string yields null, which concatenation
      // prints as "null".
      return s == null ? null : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
   }

   public String serialize() {
      switch(this.type) {
         case INTEGER:
            return "<integer>" + this.i + "</integer>";
         case FLOAT:
            // Uses Java float formatting, so 1.5f gives "<real>1.5</real>".
            return "<real>" + this.f + "</real>";
         case BOOLEAN:
            return this.b ? "<true/>" : "<false/>";
         case STRING:
            return "<string>" + escape(this.s) + "</string>";
         case VECTOR: {
            Iterator<Value> iterator = this.vector.iterator();
            String xml = "<array>";

            while(iterator.hasNext()) {
               xml += iterator.next().serialize();
            }

            return xml + "</array>";
         }
         case MAP: {
            Iterator<Map.Entry<String, Value>> entryIterator = this.map.entrySet().iterator();
            String xml = "<dict>";

            // Entries come out in the map's iteration order; a null entry value would throw when
            // serialized.
            while(entryIterator.hasNext()) {
               Map.Entry<String, Value> entry = entryIterator.next();
               xml += "<key>" + escape(entry.getKey()) + "</key>" + entry.getValue().serialize();
            }

            return xml + "</dict>";
         }
         default:
            // Not reached for the six enum constants; a null type throws at the switch before
            // getting here.
            return "";
      }
   }

   public static enum Type {
      INTEGER,
      FLOAT,
      BOOLEAN,
      STRING,
      VECTOR,
      MAP;
   }
}
