package com.alleria.account.connectedaccounts.impl.connectedaccounts;

import kotlin.Unit;


import kotlin.NoWhenBranchMatchedException;

/**
 * One kotlin.jvm.functions.Function0 serves two click handlers, chosen by lambdaId. Both first send a
 * ConnectedAccountsEvent with null, then an event that depends on the card type.
 */
public final class CardTypeClickHandler implements kotlin.jvm.functions.Function0 {
    // Selects which of the merged click handlers runs.
    public final int lambdaId;
    public final kotlin.jvm.functions.Function1 onEvent;
    public final ActionViewState cardType;

    public CardTypeClickHandler(kotlin.jvm.functions.Function1 function1, ActionViewState activeCard, int i) {
        this.lambdaId = i;
        this.onEvent = function1;
        this.cardType = activeCard;
    }

    @Override
    public final Object invoke() {
        // Any nonzero id takes this branch. Only 0 reaches the else branch.
        if (this.lambdaId != 0) {
            kotlin.jvm.functions.Function1 onEvent = this.onEvent;
            onEvent.invoke(new ConnectedAccountsEvent(null));
            ActionViewState cardType = this.cardType;
            // Any DebitCard instance matches here, because DebitCard equality checks only the
            // type.
            if (cardType.equals(DebitCard.INSTANCE)) {
                onEvent.invoke(ErrorAction.INSTANCE);
            } else if (cardType.equals(ValsaVexCard2.INSTANCE)) {
                onEvent.invoke(ConfirmationCompanion.INSTANCE);
            } else {
                // Thrown for any ActionViewState that is neither a DebitCard nor an ValsaVexCard2.
                throw new NoWhenBranchMatchedException();
            }
        } else {
            kotlin.jvm.functions.Function1 onEvent = this.onEvent;
            onEvent.invoke(new ConnectedAccountsEvent(null));
            ActionViewState cardType = this.cardType;
            if (cardType.equals(DebitCard.INSTANCE)) {
                onEvent.invoke(CardActionState.INSTANCE);
            } else if (cardType.equals(ValsaVexCard2.INSTANCE)) {
                onEvent.invoke(ValsaVexLandingAction.INSTANCE);
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }
        return Unit.INSTANCE;
    }
}
