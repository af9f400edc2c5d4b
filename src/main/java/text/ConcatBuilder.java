package text;

/**
 * The string concatenations of the generated toString and message code: a value set between a
 * prefix and a suffix, e.g. concat(3, "Result(code=", ")") gives "Result(code=3)".
 */
public final class ConcatBuilder {
    private ConcatBuilder() {
    }

    public static String concat(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** The same as concat, under the name the argument checks use. */
    public static String build(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** The same as concat, under the name the savings coordinator's toString uses. */
    public static String wrap(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** prefix + first + middle + second + suffix, left open for the caller to append to. */
    public static StringBuilder pair(int first, int second, String prefix, String middle, String suffix) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
    }
}
