/*
 * Checks how Duration derives micros and seconds from millis, and how a mask decides which given
 * units are kept.
 */
package app.sessions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DurationTest {

    @Test
    public void millisGiveMicrosAndTruncatedSeconds() {
        // -1500 ms gives -1500 × 1000 = -1500000 µs and -1 s, so seconds truncate toward zero
        // rather than down to -2.
        Duration duration = new Duration(-1500);
        assertEquals(-1500000, duration.micros);
        assertEquals(-1, duration.seconds);
    }

    @Test
    public void theMaskKeepsStoredUnitsAndDerivesTheOthers() {
        // Mask 7 sets all three bits, so micros 5 and seconds 9 are kept as passed.
        Duration stored = new Duration(7, 1999, 5, 9);
        assertEquals(5, stored.micros);
        assertEquals(9, stored.seconds);
        // Mask 1 keeps only millis: 1999 ms gives 1999000 µs and 1 s, replacing the passed 5 and
        // 9.
        Duration derived = new Duration(1, 1999, 5, 9);
        assertEquals(1999000, derived.micros);
        assertEquals(1, derived.seconds);
        assertEquals(stored, derived);
        assertEquals(stored.hashCode(), derived.hashCode());
        assertNotEquals(new Duration(2000), derived);
    }

    @Test
    public void aMaskWithoutMillisThrowsNamingIt() {
        // Mask 6 lacks the millis bit.
        Exception e = assertThrows(IllegalArgumentException.class, () -> new Duration(6, 1, 2, 3));
        assertTrue(e.getMessage(), e.getMessage().contains("'millis'"));
    }
}
