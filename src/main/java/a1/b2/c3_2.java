package a1.b2;

/**
 * The code keeps these strings hidden. None is decoded here: d4 returns a placeholder that names
 * the index asked for.
 */
public final class c3_2 {

    public static String d4(int index) {
        return "c3_2#" + index;
    }
}
