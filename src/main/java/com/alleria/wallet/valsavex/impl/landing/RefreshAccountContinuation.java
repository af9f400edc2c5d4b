/*
 * Holds the suspended state of ValsaVexLandingViewModel.refreshAccount. Its fields cover the
 * Refresh action, logger, Either result, card account, transfer request data, a string, two
 * Integers and two flags.
 */
package com.alleria.wallet.valsavex.impl.landing;

import com.alleria.models.api.valsavex.EbtCardAccount;
import com.alleria.models.api.valsavex.EbtTransferRequestData;
import com.alleria.networking.api.models.Either;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.logging.LoggerTagDelegate;

public final class RefreshAccountContinuation extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public int I$2;
    public ValsaVexLandingAction.Refresh L$0;
    public LoggerTagDelegate L$1;
    public Either L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public EbtCardAccount L$6;
    public EbtTransferRequestData L$7;
    public String L$8;
    public Integer L$9;
    public Integer L$10;
    public boolean Z$0;
    public boolean Z$1;
    public int label;
    public Object resumeResult;
    public final ValsaVexLandingViewModel this$0;

    public RefreshAccountContinuation(ValsaVexLandingViewModel landingViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = landingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Keeps the resumed value so the next pass of refreshAccount can read it.
        this.resumeResult = obj;
        // Example: label 3 becomes 0x80000003, a negative int, because bit 31 is set.
        this.label |= 0x80000000;
        int stability = ValsaVexLandingViewModel.$stable;
        // The action argument is null and this object is passed as the continuation; the result is
        // returned as given.
        return this.this$0.refreshAccount(null, this);
    }
}
