/*
 * Continuation for the view model's onTermsOutput. On resume it records the resumed value and
 * calls onTermsOutput again, with null as the first argument and itself as the continuation.
 */
package app.weltafen.coordinator;

import app.terms.TermsState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SignUpContinuationA0 extends ContinuationImpl {
    /**
     * L$0, L$1 and I$0 are public and never assigned in this class. Any values they hold are set
     * from outside, and unset ones read as null or 0.
     */
    public TermsState L$0;
    public WeltaFenCoordinatorViewModel L$1;
    public int I$0;
    public Object result;
    public int label;
    public final WeltaFenCoordinatorViewModel viewModel;

    public SignUpContinuationA0(WeltaFenCoordinatorViewModel weltaFenCoordinatorViewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = weltaFenCoordinatorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added, and the other label bits survive, so 2 becomes
        // Integer.MIN_VALUE | 2.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.onTermsOutput(null, this);
    }
}
