package app.logging;

public interface Logger2 {
    void logDebug(String message, String tag);
    void logInfo(String message, String tag);
    void logWithThrowable(String message, String tag, Throwable exception);
    void logWarning(String message, String tag);
    void logException(Exception exception, String message);

    /** Logs [exception] with no message or tag. */
    default void error(Throwable exception) {
        logWithThrowable(null, null, exception);
    }

    // bits 2 and 4 of mask replace message and tag with null
    static void logDefault(Logger2 logger, Throwable exception, String message, String tag, int mask) {
        // Other mask bits are ignored. The throwable is always passed through unchanged.
        if ((mask & 2) != 0) message = null;
        if ((mask & 4) != 0) tag = null;
        logger.logWithThrowable(message, tag, exception);
    }
}
