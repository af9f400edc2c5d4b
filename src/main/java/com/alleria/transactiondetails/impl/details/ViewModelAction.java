/*
 * Compose content lambda that renders one section of the transaction-details screen from a
 * WalletTransactionDetailsViewState. Mode 0 draws BottomSection and any other mode draws
 * AmountSection. Both calls receive a fixed updateChangedFlags(1), whatever changed value the
 * caller passes.
 */
package com.alleria.transactiondetails.impl.details;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.branch.flow.ComposeUtils;
import androidx.compose.runtime.Composer;

public final class ViewModelAction implements Function2 {
    // Selects which composable this lambda renders.
    public final int mode;

    public final WalletTransactionDetailsViewState owner;

    public ViewModelAction(WalletTransactionDetailsViewState owner, int count, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object composer, Object changedInt) {
        switch (mode) {
            case 0: {
                Composer composerImpl = (Composer) composer;
                ((Integer) changedInt).getClass();

                // Casting the second argument throws ClassCastException if it is not an Integer,
                // and NullPointerException if it is null.
                TransactionDetailsSectionsKt.BottomSection(owner, composerImpl, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Every mode except 0 lands here.
            default: {
                Composer composerImpl = (Composer) composer;
                ((Integer) changedInt).getClass();

                TransactionDetailsComposablesKt.AmountSection(owner, composerImpl, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
