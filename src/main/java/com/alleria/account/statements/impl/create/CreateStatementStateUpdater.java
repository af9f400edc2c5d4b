package com.alleria.account.statements.impl.create;



/**
 * Builds a copy of the state holder with one date changed. Which date depends on variant.
 */
public final class CreateStatementStateUpdater implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final boolean flag;
    public final CreateStatementAction source;

    public CreateStatementStateUpdater(boolean z, CreateStatementAction coreButtonUpdater, int i) {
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
                CreateStatementAction coreButtonUpdater = this.source;
                // Variant 0 sets the end date from an EndDateSelected source, or clears it to null
                // when flag is false. source must then be an EndDateSelected.
                return updateState.copy(updateState.getStartDate(), z ? ((EndDateSelected) coreButtonUpdater).getDate() : null, updateState.getFromDeepLink(), updateState.isBusiness());
            default:
                CreateStatementStateHolder updateState2 = (CreateStatementStateHolder) obj;
                boolean z2 = this.flag;
                CreateStatementAction coreButtonUpdater2 = this.source;
                // Any other variant does the same for the start date with a StartDateSelected
                // source, so a wrong source type throws ClassCastException.
                return updateState2.copy(z2 ? ((StartDateSelected) coreButtonUpdater2).getDate() : null, updateState2.getEndDate(), updateState2.getFromDeepLink(), updateState2.isBusiness());
        }
    }
}
