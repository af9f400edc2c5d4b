package app.branch.flow;

/** Builds the toString() text of the data classes: "Name(a=1, b=2)". */
public final class StringJoiner {
    private StringJoiner() {
    }

    /** prefix + first + middle + second + suffix. */
    public static String join(Object first, Object second, String prefix, String middle, String suffix) {
        return prefix + first + middle + second + suffix;
    }

    /** Same as {@link #join}. */
    public static String concat(Object first, Object second, String prefix, String middle, String suffix) {
        return join(first, second, prefix, middle, suffix);
    }

    /** Appends the last value and the closing character, and returns the text. */
    public static String appendAndClose(StringBuilder builder, Object last, char close) {
        return builder.append(last).append(close).toString();
    }

    /** Appends the last value and the closing text, and returns the text. */
    public static String appendClosing(StringBuilder builder, Object last, String close) {
        return builder.append(last).append(close).toString();
    }
}
