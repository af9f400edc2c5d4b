/*
 * Continuation for the view model's onEmailEntryOutput. On resume it saves the resumed value and
 * calls that method again, with a null first argument and itself.
 */
package app.weltafen.coordinator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SignUpContinuationW extends ContinuationImpl {
    public Object result;
    public int label;
    public final WeltaFenCoordinatorViewModel viewModel;

    public SignUpContinuationW(WeltaFenCoordinatorViewModel weltaFenCoordinatorViewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = weltaFenCoordinatorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set and the other bits are kept, so 1 becomes Integer.MIN_VALUE | 1.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.onEmailEntryOutput(null, this);
    }
}
