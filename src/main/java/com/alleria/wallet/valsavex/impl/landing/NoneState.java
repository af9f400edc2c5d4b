package com.alleria.wallet.valsavex.impl.landing;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NoneState extends ContinuationImpl {
    public int label;
    public Object resumeResult;
    public final LandingViewModel this$0;

    public NoneState(LandingViewModel landingViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = landingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resumeResult = obj;
        this.label |= 0x80000000;
        // Resumes transferToWallet with this frame after setting the top bit of label.
        return LandingViewModel.transferToWallet(this.this$0, this);
    }
}
