package app.swipe;

import Om.k_2;

public final class AbsoluteValueLambda implements k_2 {
    public final float value;
    public AbsoluteValueLambda(final float value) {
        this.value = value;
    }

    @Override
    public final Object invoke(final Object o) {
        ((Float)o).floatValue();
        // The argument must be a Float. Its value is ignored, and the stored magnitude is
        // returned.
        return Math.abs(this.value);
    }
}
