/*
 * Continuation for the view model's onAppIntroductionOutput. On resume it records the resumed
 * value and calls that method again, with null first and itself as the continuation.
 */
package app.weltafen.coordinator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SignUpContinuationV extends ContinuationImpl {
    public WeltaFenCoordinatorViewModel L$0;
    public Object result;
    public int label;
    public final WeltaFenCoordinatorViewModel viewModel;

    public SignUpContinuationV(WeltaFenCoordinatorViewModel weltaFenCoordinatorViewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = weltaFenCoordinatorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit of label changes here, so 2 becomes Integer.MIN_VALUE | 2.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.onAppIntroductionOutput(null, this);
    }
}
