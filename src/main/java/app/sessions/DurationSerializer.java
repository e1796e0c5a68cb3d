/*
 * Builds the serial descriptor for Duration once, as a singleton, with three elements: millis is
 * required, while micros and seconds are marked optional and may be left out.
 */
package app.sessions;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/** Describes Duration's serialized fields, in the order of their mask bits. */
public final class DurationSerializer {
    public static final DurationSerializer INSTANCE = new DurationSerializer();

    private final PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("Duration", null, 3);

    private DurationSerializer() {
        descriptor.addElement("millis", false);
        descriptor.addElement("micros", true);
        descriptor.addElement("seconds", true);
    }

    public PluginGeneratedSerialDescriptor getDescriptor() {
        return descriptor;
    }
}
