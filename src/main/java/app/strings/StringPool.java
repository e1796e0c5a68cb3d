package app.strings;

/**
 * The code keeps these strings hidden. None is decoded here: get returns a placeholder that names
 * the index asked for.
 */
public final class StringPool {

    public static String get(int index) {
        return "StringPool#" + index;
    }
}
