package app.util;

/**
 * The hash combining step of the generated hashCode methods: the running value plus the field's
 * hash, times the multiplier (a null field counts as 0).
 */
public final class HashCodes {
    private HashCodes() {
    }

    public static int combine(int runningHash, int multiplier, Object field) {
        return (runningHash + (field == null ? 0 : field.hashCode())) * multiplier;
    }
}
