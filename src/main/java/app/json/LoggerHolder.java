/*
 * Holds one shared SerializeNullsFactory, which is created when the class loads.
 */
package app.json;

public final class LoggerHolder {
    public static final SerializeNullsFactory defaultLogger = new SerializeNullsFactory();
}
