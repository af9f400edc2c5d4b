package card.entry;

import R0.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearTextAction implements Function0 {
    public final int switchIndex;
    public final t_2 stateTarget;

    public ClearTextAction(t_2 stateTarget, int i) {
        this.switchIndex = i;
        this.stateTarget = stateTarget;
    }

    @Override
    public final Object invoke() {
        // Index 0 and every other index make the same call on stateTarget, so switchIndex never
        // changes the result.
        switch (this.switchIndex) {
            case 0:
                t_2.b(this.stateTarget);
                return Unit.INSTANCE;
            default:
                t_2.b(this.stateTarget);
                return Unit.INSTANCE;
        }
    }
}
