/*
 * Checks that SafePublicationLazy runs its initializer only on the first getValue and only once,
 * and that toString shows a placeholder until then and the value after.
 */
package o4;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LazyValueTest {

    @Test
    public void theInitializerRunsOnceOnFirstGetValue() {
        // A one-element array lets the lambda count its own runs.
        int[] runs = {0};
        SafePublicationLazy lazy = new SafePublicationLazy(() -> "value " + ++runs[0]);
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        assertEquals(0, runs[0]);
        assertEquals("value 1", lazy.getValue());
        assertEquals("value 1", lazy.getValue());
        assertEquals("value 1", lazy.toString());
        assertEquals(1, runs[0]);
    }
}
