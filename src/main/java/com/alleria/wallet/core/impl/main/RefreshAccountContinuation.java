/*
 * Records the paused state of WalletMainViewModel.loadCards, including a mutex, a card account, a
 * Failure, a pair and several ints. invokeSuspend stores the resumed result and re-enters
 * loadCards through the view model fixed in the constructor.
 */
package com.alleria.wallet.core.impl.main;

import com.alleria.networking.api.models.Either.Failure;
import app.model.NTuple2;
import com.alleria.models.api.wallet.CardAccount;

public final class RefreshAccountContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlinx.coroutines.sync.Mutex either;
    public NTuple2 disconnectAccountOutput;
    public int savedFlag;
    public CardAccount cardAccount;
    public int loadResult;
    public int savedValue;
    public int savedOtherValue;
    public Failure request;
    /**
     * Final and set only in the constructor, so every resumption calls loadCards on the same view
     * model.
     */
    public final WalletMainViewModel savedRetryFlag;
    public Object savedIndex$delegate;
    public Object savedEither;

    public  RefreshAccountContinuation(final WalletMainViewModel action, final kotlin.coroutines.Continuation continuation) {
       super(continuation);
       this.savedRetryFlag = action;
    }


    @Override
    public final Object invokeSuspend(final Object savedIndex$delegate) {
        this.savedIndex$delegate = savedIndex$delegate;
        // Sets the sign bit of savedFlag and keeps the lower bits, then calls loadCards on
        // the saved view model with this object.
        this.savedFlag |= Integer.MIN_VALUE;
        return this.savedRetryFlag.loadCards(this);
    }
}
