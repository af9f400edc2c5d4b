package app.ui3;

/** Shrunk name of {@link Preconditions}: c = checkState(message, args, condition). */
public final class H3_2 {
    private H3_2() {
    }

    public static void c(String message, Object[] args, boolean condition) {
        Preconditions.checkState(message, args, condition);
    }
}
