package app.sessions;

import serialization.SerialDescriptor;

/** Describes Duration's serialized fields, in the order of their mask bits. */
public final class DurationSerializer {
    public static final DurationSerializer INSTANCE = new DurationSerializer();

    private final SerialDescriptor descriptor = new SerialDescriptor("Duration", "millis", "micros", "seconds");

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
