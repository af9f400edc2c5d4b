/*
 * Zero-argument callback whose behaviour is fixed at construction by lambdaId. Depending on the
 * id, it sets the shared TooltipQueue's index to a fixed value or steps that queue backward or
 * forward, then returns Unit.
 */
package com.alleria.wallet.valsavex.impl.landing;

import app.tooltip.TooltipQueue;
import kotlin.jvm.functions.Function0;

public final class LandingClickHandler implements Function0 {
    public final int lambdaId;
    public final TooltipQueue callbacks;

    public LandingClickHandler(TooltipQueue tooltipQueue, int i4) {
        this.lambdaId = i4;
        this.callbacks = tooltipQueue;
    }

    @Override
    public final Object invoke() {
        // Ids 0, 2 and 4 jump the index to 2, 1 and 0, and ids 1 and 3 move back. Any other id,
        // including negatives, moves forward.
        switch (this.lambdaId) {
            case 0:
                this.callbacks.index.setIntValue(2);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.callbacks.moveToPrevious();
                return kotlin.Unit.INSTANCE;
            case 2:
                this.callbacks.index.setIntValue(1);
                return kotlin.Unit.INSTANCE;
            case 3:
                this.callbacks.moveToPrevious();
                return kotlin.Unit.INSTANCE;
            case 4:
                this.callbacks.index.setIntValue(0);
                return kotlin.Unit.INSTANCE;
            default:
                this.callbacks.moveToNext();
                return kotlin.Unit.INSTANCE;
        }
    }
}
