package app.logging;

public interface Logger2 {
    void logDebug(String tag, String message);
    void logInfo(String tag, String message);
    void logWithThrowable(String tag, String message, Throwable exception);
    void logWarning(String tag, String message);
    void logException(Exception exception, String message);

    // bits 2 and 4 of mask replace tag and message with null
    static void logDefault(Logger2 logger, Throwable exception, String tag, String message, int mask) {
        // Other mask bits are ignored. The throwable is always passed through unchanged.
        if ((mask & 2) != 0) tag = null;
        if ((mask & 4) != 0) message = null;
        logger.logWithThrowable(tag, message, exception);
    }
}
