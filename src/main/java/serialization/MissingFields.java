package serialization;

import java.util.ArrayList;
import java.util.List;

public final class MissingFields {

    /** Throws, naming the fields that required has and mask lacks. */
    public static void raise(int mask, int required, SerialDescriptor descriptor) {
        List<String> missing = new ArrayList<>();
        int lacking = required & ~mask;
        for (int i = 0; i < descriptor.elementNames.length; i++) {
            if ((lacking & (1 << i)) != 0) {
                missing.add(descriptor.elementNames[i]);
            }
        }
        throw new IllegalArgumentException("Fields " + missing + " are required for type with serial name '"
                + descriptor.serialName + "', but they were missing");
    }
}
