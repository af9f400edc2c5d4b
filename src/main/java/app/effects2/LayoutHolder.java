/*
 * Immutable pair holding an OutputEffect layout and a SwitchedPairThunk metrics value, with no
 * behavior of its own.
 */
package app.effects2;

import app.eldania.SwitchedPairThunk;

public final class LayoutHolder {
    public final OutputEffect layout;
    public final SwitchedPairThunk metrics;

    public LayoutHolder(OutputEffect outputEffect, SwitchedPairThunk switchedPairThunk) {
        this.layout = outputEffect;
        this.metrics = switchedPairThunk;
    }
}
