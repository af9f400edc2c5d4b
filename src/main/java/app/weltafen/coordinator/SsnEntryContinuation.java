/*
 * Continuation for the view model's onOnSsnEntryOutput$app. On resume it stores the resumed value
 * and calls that method again, with a null first argument and itself.
 */
package app.weltafen.coordinator;

import com.alleria.onboarding.weltafen.impl.ssn.SsnEntryOutput;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SsnEntryContinuation extends ContinuationImpl {
    /**
     * Slot typed as SsnEntryOutput.Continue that is never assigned in this class and reads as null
     * until set from outside.
     */
    public SsnEntryOutput.Continue L$0;
    public Object result;
    public int label;
    public final WeltaFenCoordinatorViewModel viewModel;

    public SsnEntryContinuation(WeltaFenCoordinatorViewModel weltaFenCoordinatorViewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = weltaFenCoordinatorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR sets only the sign bit, so 3 becomes Integer.MIN_VALUE | 3.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.onOnSsnEntryOutput$app(null, this);
    }
}
