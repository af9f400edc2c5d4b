/*
 * Compose content lambda that renders either an action button or a step indicator, with the choice
 * fixed by the constructor that built it. The first constructor stores a Modifier payload and sets
 * mode 1; the second stores a Function0 payload and sets mode 0. Because of this, invoke's cast of
 * payload always matches the branch it takes.
 */
package com.alleria.transactiondetails.impl.details;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.branch.flow.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.tour2.TourComposablesKt;
import androidx.compose.ui.Modifier;

public final class DetailsBranchHandler implements Function2 {
    // Selects which composable this lambda renders.
    public final int mode;

    public final int requestId;
    public final Object payload;
    public final int flags;
    public final int position;

    /**
     * photoUrl becomes position, which is later ORed into the changed flags, and amount becomes
     * flags.
     */
    public DetailsBranchHandler(int requestId, Modifier payload, int photoUrl, int amount) {
        this.mode = 1;
        this.requestId = requestId;
        this.payload = payload;
        this.position = photoUrl;
        this.flags = amount;
    }

    public DetailsBranchHandler(int requestId, int photoUrl, Function0 payload, int amount, int flags) {
        this.mode = 0;
        this.requestId = requestId;
        this.position = photoUrl;
        this.payload = payload;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changedInt) {
        switch (mode) {
            case 0: {
                Composer composerImpl = (Composer) composer;
                ((Integer) changedInt).getClass();

                // Here position is passed as a plain argument, and the changed flags are a fixed
                // updateChangedFlags(1).
                TransactionDetailsComposables.ActionButton(requestId, position, (Function0) payload, composerImpl, ComposeUtils.updateChangedFlags(1), flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composerImpl = (Composer) composer;
                ((Integer) changedInt).getClass();

                // position | 1 forces the low bit: position 6 gives updateChangedFlags(7), and
                // position 7 stays 7.
                TourComposablesKt.StepIndicator(requestId, (Modifier) payload, composerImpl, ComposeUtils.updateChangedFlags(position | 1), flags);
                return Unit.INSTANCE;
            }
        }
    }
}
