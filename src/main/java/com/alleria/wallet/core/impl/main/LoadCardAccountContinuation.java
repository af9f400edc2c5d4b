package com.alleria.wallet.core.impl.main;

import app.model.NTuple3;
import com.alleria.models.api.ewa.OrganizationSettings;
import com.alleria.models.api.wallet.CardAccount;
import com.alleria.networking.api.models.Either;

public final class LoadCardAccountContinuation extends Fm.c_2 {
    public int disconnectAccountOutput;
    public CardAccount loadResult;
    public int savedFlag;
    public int savedValue;
    public int savedOtherValue;
    public Refresh refreshAction;
    public OrganizationSettings organizationSettings;
    public Object savedIndex$delegate;
    public NTuple3 savedRetryFlag;
    public final BalanceDetailsAction savedEither;
    public Rm.a_2 tuple;
    public Either disconnectDialog;
    public Either retryTag;
    public Object screenState;

    public LoadCardAccountContinuation(final BalanceDetailsAction action, final Fm.c_2 continuation) {
       // Assigned before super(...), so this final field is already set while any superclass
       // constructor code runs.
       savedEither = action;
       super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object savedIndex$delegate) {
        this.savedIndex$delegate = savedIndex$delegate;
        // Sets the sign bit of disconnectAccountOutput and keeps the lower bits, then calls
        // loadWalletData on the saved action with a null first argument.
        this.disconnectAccountOutput |= Integer.MIN_VALUE;
        return this.savedEither.loadWalletData(null, this);
    }
}
