package com.alleria.wallet.core.impl.main;

import app.model.Failure;
import app.model.NTuple2;
import com.alleria.models.api.wallet.CardAccount;

public final class RefreshAccountContinuation extends Fm.c_2 {
    public Rm.a_2 either;
    public NTuple2 disconnectAccountOutput;
    public int savedFlag;
    public CardAccount cardAccount;
    public int loadResult;
    public int savedValue;
    public int savedOtherValue;
    public Failure request;
    public final BalanceDetailsAction savedRetryFlag;
    public Object savedIndex$delegate;
    public Object savedEither;

    public  RefreshAccountContinuation(final BalanceDetailsAction action, final Fm.c_2 continuation) {
       // Assigned before super(...), so this final field is already set during superclass
       // construction.
       this.savedRetryFlag = action;
       super(continuation);
    }


    @Override
    public final Object invokeSuspend(final Object savedIndex$delegate) {
        this.savedIndex$delegate = savedIndex$delegate;
        // Sets the sign bit of savedFlag and keeps the lower bits, then calls loadAccountData with
        // the saved action and this object.
        this.savedFlag |= Integer.MIN_VALUE;
        return BalanceDetailsAction.loadAccountData(this.savedRetryFlag, this);
    }
}
