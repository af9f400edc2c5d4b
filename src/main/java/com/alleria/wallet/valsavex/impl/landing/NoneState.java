package com.alleria.wallet.valsavex.impl.landing;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of ValsaVexLandingViewModel.transferToWallet, with no fields beyond
 * label and the resumed result.
 */
public final class NoneState extends ContinuationImpl {
    public int label;
    public Object resumeResult;
    public final ValsaVexLandingViewModel this$0;

    public NoneState(ValsaVexLandingViewModel landingViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = landingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the result, sets bit 31 of label, and calls transferToWallet with this object,
        // whose result is returned.
        this.resumeResult = obj;
        this.label |= 0x80000000;
        return this.this$0.transferToWallet(this);
    }
}
