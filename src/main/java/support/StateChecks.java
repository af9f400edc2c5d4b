package support;

/**
 * The state checks the Hilt_* fragment bases call: message and format arguments first, then the
 * condition. They hand on to {@link app.ui3.Preconditions}.
 */
public final class StateChecks {
    private StateChecks() {
    }

    /** Throws IllegalStateException with the formatted message when the condition is false. */
    public static void checkState(String message, Object[] args, boolean condition) {
        app.ui3.Preconditions.checkState(message, args, condition);
    }

    /** Same check as {@link #checkState}. */
    public static void checkCondition(String message, Object[] args, boolean condition) {
        app.ui3.Preconditions.checkState(message, args, condition);
    }
}
