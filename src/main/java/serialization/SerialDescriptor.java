package serialization;

/** A serialized type's name and the names of its fields; field i has mask bit 1 << i. */
public final class SerialDescriptor {
    public final String serialName;
    public final String[] elementNames;

    public SerialDescriptor(String serialName, String... elementNames) {
        this.serialName = serialName;
        this.elementNames = elementNames;
    }
}
