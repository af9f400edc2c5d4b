/*
 * Compose content lambda taking a Composer and a changed value that renders one of two labeled
 * composables from the same transaction id, currency and modifier. Mode 0 draws
 * TransactionDetailsComposables.LabeledText, and any other mode draws
 * ActionButtonGroup.LabeledRow.
 */
package com.alleria.transactiondetails.impl.details;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.branch.flow.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.ui2.ActionButtonGroup;

public final class DetailsActionHandler implements Function2 {
    // Selects which composable this lambda renders.
    public final int mode;

    public final String transactionId;
    public final String currency;
    public final Modifier session;

    public DetailsActionHandler(int changed, int mode, Modifier session, String transactionId, String currency) {
        this.mode = mode;
        this.transactionId = transactionId;
        this.currency = currency;
        this.session = session;
    }

    @Override
    public final Object invoke(Object composer, Object changedInt) {
        switch (mode) {
            case 0: {
                Composer composerImpl = (Composer) composer;
                ((Integer) changedInt).getClass();

                // The incoming changed value is only cast, which throws if it is not an Integer;
                // the callee always receives updateChangedFlags(1) instead.
                TransactionDetailsComposables.LabeledText(transactionId, currency, session, composerImpl, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Any mode other than 0, not only 1, takes this branch.
            default: {
                Composer composerImpl = (Composer) composer;
                ((Integer) changedInt).getClass();

                ActionButtonGroup.LabeledRow(transactionId, currency, session, composerImpl, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
