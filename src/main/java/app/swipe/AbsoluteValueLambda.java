/*
 * Returns the absolute captured value whatever Float it receives; for value -3.5 it returns 3.5.
 */
package app.swipe;

import kotlin.jvm.functions.Function1;
public final class AbsoluteValueLambda implements Function1 {
    public final float value;
    public AbsoluteValueLambda(final float value) {
        this.value = value;
    }

    @Override
    public final Object invoke(final Object o) {
        ((Float)o).floatValue();
        return Math.abs(this.value);
    }
}
