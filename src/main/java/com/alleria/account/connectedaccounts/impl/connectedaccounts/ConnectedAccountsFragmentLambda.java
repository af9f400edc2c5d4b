package com.alleria.account.connectedaccounts.impl.connectedaccounts;



/**
 * One kotlin.jvm.functions.Function0 serves two fragment callbacks. Id 0 calls onCloseRequested, and any other id calls
 * onErrorDialogBack.
 */
public final class ConnectedAccountsFragmentLambda implements kotlin.jvm.functions.Function0 {
    // Selects which of the merged fragment callbacks runs.
    public final int lambdaId;
    public final ConnectedAccountsFragment fragment;

    public ConnectedAccountsFragmentLambda(ConnectedAccountsFragment connectedAccountsFragment, int i) {
        this.lambdaId = i;
        this.fragment = connectedAccountsFragment;
    }

    @Override
    public final Object invoke() {
        if (this.lambdaId != 0) {
            // The error dialog's callback sends BackClicked, as the system back does.
            this.fragment.onSystemBackClick();
            return kotlin.Unit.INSTANCE;
        }
        this.fragment.onSystemBackClick();
        return kotlin.Unit.INSTANCE;
    }
}
