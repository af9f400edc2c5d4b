/*
 * Returns a fixed long through a() from x_2.
 */
package app.ui;

import T0.x_2;

public final class ConstantLong implements x_2 {

    public final int kind;
    public final long value;

    public ConstantLong(long j, int i) {
        this.kind = i;
        this.value = j;
    }

    @Override
    public final long a() {
        // Both branches return the same value, so kind has no effect on the result.
        switch (this.kind) {
            case 0:
                return this.value;
            default:
                return this.value;
        }
    }
}
