package app.ui3;

/**
 * The state checks of the Hilt_* bases: message and format arguments first, then the condition.
 * They hand on to Hilt's own {@link dagger.hilt.internal.Preconditions}.
 */
public final class Preconditions {
    private Preconditions() {
    }

    /** Throws IllegalStateException with the formatted message when the condition is false. */
    public static void checkState(String message, Object[] args, boolean condition) {
        dagger.hilt.internal.Preconditions.checkState(condition, message, args);
    }

    /** Throws IllegalArgumentException with the formatted message when the condition is false. */
    public static void checkArgument(String message, Object[] args, boolean condition) {
        dagger.hilt.internal.Preconditions.checkArgument(condition, message, args);
    }

    public static void check(String message, Object[] args, boolean condition) {
        checkState(message, args, condition);
    }

    public static void c(String message, Object[] args, boolean condition) {
        checkState(message, args, condition);
    }
}
