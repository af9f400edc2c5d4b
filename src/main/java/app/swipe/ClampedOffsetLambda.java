/*
 * Adds a float delta to state.e() and passes the sum to u4_2.b with -maxOffset and 0. It tells the
 * callback whether the result is below the old value and returns the difference.
 */
package app.swipe;

import kotlin.jvm.functions.Function1;
import app.scroll.o_2;

import app.ui3.u4_2;

public final class ClampedOffsetLambda implements Function1 {
    public final Function1 onOffsetChanged;
    public final float maxOffset;
    public final o_2 state;
    public ClampedOffsetLambda(final o_2 state, final float maxOffset, final Function1 onOffsetChanged) {
        this.state = state;
        this.maxOffset = maxOffset;
        this.onOffsetChanged = onOffsetChanged;
    }

    @Override
    public final Object invoke(final Object o) {
        final float floatValue = ((Float)o).floatValue();
        final o_2 state = this.state;
        final float value = state.e();
        // For example, with e() at -10 and a delta of -5, if b yields -15, the callback receives
        // true and -5 is returned.
        final float coerceIn = u4_2.b(state.e() + floatValue, -this.maxOffset, 0.0f);
        this.onOffsetChanged.invoke(coerceIn < value);
        return coerceIn - value;
    }
}
