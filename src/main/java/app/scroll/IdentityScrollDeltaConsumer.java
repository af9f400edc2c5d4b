/*
 * Reports every delta as fully consumed, NaN included.
 */
package app.scroll;

public final class IdentityScrollDeltaConsumer implements ScrollDeltaConsumer {
    @Override
    public float consume(float delta) {
        return delta;
    }
}
