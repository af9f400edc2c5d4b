package com.alleria.account.statements.impl.create;

import functions.Function1;

/**
 * Builds a copy of the state holder with one date changed. Which date depends on variant.
 */
public final class CreateStatementStateUpdater implements Function1 {
    public final int variant;
    public final boolean flag;
    public final CoreButtonUpdater source;

    public CreateStatementStateUpdater(boolean z, CoreButtonUpdater coreButtonUpdater, int i) {
        this.variant = i;
        this.flag = z;
        this.source = coreButtonUpdater;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                CreateStatementStateHolder updateState = (CreateStatementStateHolder) obj;
                boolean z = this.flag;
                CoreButtonUpdater coreButtonUpdater = this.source;
                // Variant 0 puts the AgreementCompanion date into copyWith's third argument, or
                // clears it to null when flag is false. source must then be an AgreementCompanion.
                return CreateStatementStateHolder.copyWith(updateState, null, z ? ((AgreementCompanion) coreButtonUpdater).date : null, 13);
            default:
                CreateStatementStateHolder updateState2 = (CreateStatementStateHolder) obj;
                boolean z2 = this.flag;
                CoreButtonUpdater coreButtonUpdater2 = this.source;
                // Any other variant does the same through the second argument with an
                // AddCardAction source, so a wrong source type throws ClassCastException.
                return CreateStatementStateHolder.copyWith(updateState2, z2 ? ((AddCardAction) coreButtonUpdater2).date : null, null, 14);
        }
    }
}
