/*
 * Holds the suspended state of ValsaVexLandingViewModel.checkBalance, keeping the event, fromTour
 * and a LandingViewModel reference in fields beside the back reference to the view model.
 */
package com.alleria.wallet.valsavex.impl.landing;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckBalanceContinuation extends ContinuationImpl {
    public HandleCheckBalanceClick event;
    public boolean fromTour;
    public int label;
    public Object resumeResult;
    public final ValsaVexLandingViewModel this$0;
    public LandingViewModel viewModelRef;

    public CheckBalanceContinuation(ValsaVexLandingViewModel landingViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = landingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value, sets bit 31 of label (label 1 becomes 0x80000001, a negative
        // int) and calls checkBalance again with a null event and this object.
        this.resumeResult = obj;
        this.label |= 0x80000000;
        return this.this$0.checkBalance(null, this);
    }
}
