package util;

public final class StringBuilderUtils {

    /** Appends value and then suffix, and returns the whole text. */
    public static String appendToString(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
