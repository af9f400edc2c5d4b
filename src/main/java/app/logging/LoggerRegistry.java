/*
 * Shares one static list of Logger2 instances; createLogger returns a new LoggerTagDelegate on
 * each call.
 */
package app.logging;

import java.util.ArrayList;

public abstract class LoggerRegistry {
    public static final ArrayList<Logger2> loggers = new ArrayList<>();
    public static LoggerTagDelegate createLogger() {
        return new LoggerTagDelegate();
    }
}
