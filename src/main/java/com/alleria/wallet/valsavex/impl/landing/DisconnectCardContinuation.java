/*
 * Holds the suspended state of ValsaVexLandingViewModel.disconnectCard, with int, logger, error
 * and Either fields kept between steps.
 */
package com.alleria.wallet.valsavex.impl.landing;

import com.alleria.networking.api.models.Either;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.model.ApiError;
import app.model.UnknownError;
import app.logging.LoggerTagDelegate;

public final class DisconnectCardContinuation extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public int I$2;
    public LoggerTagDelegate L$0;
    public ApiError L$1;
    public UnknownError L$2;
    public Either L$3;
    public int label;
    public Object resumeResult;
    public final ValsaVexLandingViewModel this$0;

    public DisconnectCardContinuation(ValsaVexLandingViewModel landingViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = landingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Example: if label is 2, it becomes 0x80000002 with bit 31 set, and then disconnectCard
        // is called with this continuation as its only argument, so its result is returned
        // unchanged.
        this.resumeResult = obj;
        this.label |= 0x80000000;
        return this.this$0.disconnectCard(this);
    }
}
