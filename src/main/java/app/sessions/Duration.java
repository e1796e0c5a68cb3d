/*
 * Holds a length of time in milliseconds, with microsecond and whole-second forms beside it.
 * Equality, hashing and text use only millis. One constructor derives the other two forms from
 * millis. The other takes them from deserialized input, but only where the mask bits say they were
 * present.
 */
package app.sessions;

public final class Duration {
    public static final DurationCompanion Companion = new DurationCompanion();

    public final long micros;
    public final long millis;
    public final long seconds;

    /**
     * Example: millis 1500 gives micros 1500000 and seconds 1, because the division truncates
     * toward zero; -1500 gives seconds -1. micros overflows once millis exceeds Long.MAX_VALUE /
     * 1000.
     */
    public Duration(long millis) {
        this.millis = millis;
        this.micros = millis * 1000;
        this.seconds = millis / 1000;
    }

    // Deserialization constructor: the bits of mask tell which fields were present.
    public Duration(int mask, long millis, long micros, long seconds) {
        if (1 != (mask & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(mask, 1, DurationSerializer.INSTANCE.getDescriptor());
            // Reached only if throwMissingFieldException returns. Throwing null raises a
            // NullPointerException, so no instance exists without millis.
            throw null;
        }
        this.millis = millis;
        // A clear bit 2 means micros was absent, so it is rebuilt from millis; bit 4 does the same
        // for seconds. For example, mask 5 keeps the given seconds but derives micros.
        if ((mask & 2) == 0) {
            this.micros = millis * 1000;
        } else {
            this.micros = micros;
        }
        if ((mask & 4) == 0) {
            this.seconds = millis / 1000;
        } else {
            this.seconds = seconds;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Duration)) {
            return false;
        }
        // Two instances with equal millis compare equal even when their deserialized micros or
        // seconds differ.
        Duration duration = (Duration) other;
        return this.millis == duration.millis;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.millis);
    }

    @Override
    public final String toString() {
        return "Time(ms=" + this.millis + ")";
    }
}
