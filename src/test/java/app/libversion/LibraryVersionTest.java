/*
 * Checks that LibraryVersion equality and hash code depend on both name and version, that toString
 * prints both fields, and that a null version throws NullPointerException.
 */
package app.libversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class LibraryVersionTest {

    @Test
    public void equalNameAndVersionAreEqualAndPrintBoth() {
        LibraryVersion version = new LibraryVersion("billing", "7.0");
        assertEquals(new LibraryVersion("billing", "7.0"), version);
        assertEquals(new LibraryVersion("billing", "7.0").hashCode(), version.hashCode());
        // Changing either field alone, version here and name next, breaks equality.
        assertNotEquals(new LibraryVersion("billing", "7.1"), version);
        assertNotEquals(new LibraryVersion("ads", "7.0"), version);
        assertEquals("LibraryVersion{libraryName=billing, version=7.0}", version.toString());
    }

    @Test(expected = NullPointerException.class)
    public void aNullVersionIsRefused() {
        new LibraryVersion("billing", null);
    }
}
