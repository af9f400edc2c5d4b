package feedback;

/**
 * Receives int values one at a time (graphics.NoOpListener is the implementation that discards
 * them).
 */
public interface IntListener {
    void onValue(int value);
}
