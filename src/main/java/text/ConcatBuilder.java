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
}
