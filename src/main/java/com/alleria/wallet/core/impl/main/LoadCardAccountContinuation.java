/*
 * Stores the paused state of WalletMainViewModel.refreshWallet, which spans a refresh action,
 * organization settings, a card account, a mutex and several Either results. On resume,
 * invokeSuspend records the result in savedIndex$delegate and re-enters refreshWallet through the
 * view model saved at construction.
 */
package com.alleria.wallet.core.impl.main;

import app.model.NTuple3;
import com.alleria.models.api.ewa.OrganizationSettings;
import com.alleria.models.api.wallet.CardAccount;
import com.alleria.networking.api.models.Either;

public final class LoadCardAccountContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int disconnectAccountOutput;
    public CardAccount loadResult;
    public int savedFlag;
    public int savedValue;
    public int savedOtherValue;
    public Refresh refreshAction;
    public OrganizationSettings organizationSettings;
    public Object savedIndex$delegate;
    public NTuple3 savedRetryFlag;
    /**
     * The only final field, so the target view model is set once and cannot change between
     * resumptions.
     */
    public final WalletMainViewModel savedEither;
    public kotlinx.coroutines.sync.Mutex tuple;
    public Either disconnectDialog;
    public Either retryTag;
    public Object screenState;

    public LoadCardAccountContinuation(final WalletMainViewModel action, final kotlin.coroutines.Continuation continuation) {
       super(continuation);
       savedEither = action;
    }

    @Override
    public final Object invokeSuspend(final Object savedIndex$delegate) {
        this.savedIndex$delegate = savedIndex$delegate;
        // Sets the sign bit of disconnectAccountOutput and keeps the lower bits, then calls
        // refreshWallet on the saved view model with a null first argument.
        this.disconnectAccountOutput |= Integer.MIN_VALUE;
        return this.savedEither.refreshWallet(null, this);
    }
}
