/*
 * Takes a scroll delta and returns how much of it was consumed.
 */
package app.scroll;

public interface ScrollDeltaConsumer {
    float consume(float delta);
}
