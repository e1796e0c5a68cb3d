package nativegame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the native (C++) game that calls the bridges: the shadows in this package take
 * the place of the bridges' native methods and record here what the game receives.
 */
public final class NativeGame {

    /** Every call the game received, in order: its name, then its arguments. */
    public static final List<List<Object>> received = Collections.synchronizedList(new ArrayList<>());

    public static void receive(String name, Object... args) {
        List<Object> call = new ArrayList<>(Arrays.asList(args));
        call.add(0, name);
        received.add(call);
    }

    /** The names of the calls received, in order. */
    public static List<Object> names() {
        List<Object> names = new ArrayList<>();
        for (List<Object> call : received) {
            names.add(call.get(0));
        }
        return names;
    }
}
