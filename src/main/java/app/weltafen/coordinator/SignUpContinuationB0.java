/*
 * Continuation for the view model's onUpdatePhoneOutput. On resume it stores the resumed value and
 * calls that method again, with a null first argument and itself.
 */
package app.weltafen.coordinator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SignUpContinuationB0 extends ContinuationImpl {
    public WeltaFenCoordinatorViewModel L$0;
    public Object result;
    public int label;
    public final WeltaFenCoordinatorViewModel viewModel;

    public SignUpContinuationB0(WeltaFenCoordinatorViewModel weltaFenCoordinatorViewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = weltaFenCoordinatorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps every lower bit of label and sets only the top bit, so 0 becomes
        // Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.onUpdatePhoneOutput(null, this);
    }
}
