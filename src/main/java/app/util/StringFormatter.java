package app.util;

/** The string concatenations of the generated messages: a value between a prefix and a suffix. */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String format(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }
}
