/*
 * Holds the suspended state of ValsaVexLandingViewModel.runTransfer, with a CancelTransfer,
 * transfer request data, logger, error and Either fields plus four ints.
 */
package com.alleria.wallet.valsavex.impl.landing;

import com.alleria.models.api.valsavex.EbtTransferRequestData;
import com.alleria.networking.api.models.Either;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.model.ApiError;
import app.model.UnknownError;
import app.logging.LoggerTagDelegate;

public final class RunTransferContinuation extends ContinuationImpl {
    public CancelTransfer cancelTransfer;
    public EbtTransferRequestData L$0;
    public LoggerTagDelegate L$1;
    public ApiError L$2;
    public Either L$3;
    public UnknownError L$4;
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public int label;
    public Object resumeResult;
    public final ValsaVexLandingViewModel this$0;

    public RunTransferContinuation(ValsaVexLandingViewModel landingViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = landingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is stored before runTransfer runs again.
        this.resumeResult = obj;
        // Sets bit 31 like the other continuations; for example label 0 becomes 0x80000000, the
        // smallest int.
        this.label = 0x80000000 | this.label;
        // runTransfer gets a null first argument and this continuation, and its result is
        // returned.
        return this.this$0.runTransfer(null, this);
    }
}
