/*
 * Stores a view state, an event callback and a mode at construction, so a composer can later call
 * it with two arguments and redraw the same content.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts;

import kotlin.Unit;

import app.branch.flow.ComposeUtils;
import androidx.compose.runtime.Composer;




/**
 * Mode 0 renders ConnectionSummary (default modifier), and any other mode renders ConnectionScreen,
 * both with the same state and onEvent.
 */
public final class ConnectedAccountsContentLambda implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final kotlin.jvm.functions.Function1 onEvent;
    public final ConnectedAccountsViewState state;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.mode) {
            case 0:
                // Only ConnectionSummary receives a modifier slot, and it is passed as null.
                ConnectedAccountsKtKt.ConnectionSummary(this.state, this.onEvent, null, composer, ComposeUtils.changedFlags(1), 4);
                return Unit.INSTANCE;
            default:
                ConnectedAccountsKtKt.ConnectionScreen(this.state, this.onEvent, composer, ComposeUtils.changedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * mode is the last int parameter, not the third.
     */
    public ConnectedAccountsContentLambda(ConnectedAccountsViewState connectedAccountsViewState, kotlin.jvm.functions.Function1 function1, int i, int i2) {
        this.mode = i2;
        this.state = connectedAccountsViewState;
        this.onEvent = function1;
    }
}
