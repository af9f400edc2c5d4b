/*
 * Carries the suspended state of UpdatePhoneViewModel.handlePasscodeEntryOutput. On resume it
 * stores the result in verifyPasscode and calls the method again with itself.
 */
package app.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspended state of UpdatePhoneViewModel.handlePasscodeEntryOutput.
public final class ContinueContinuation extends ContinuationImpl {
    public final UpdatePhoneViewModel step;
    public Object verifyPasscode;
    /**
     * Step label. Its sign bit is set on each resume.
     */
    public int verifyPasscodeCompleted;
    /**
     * A view model reference saved across a suspension, separate from the final step field set by
     * the constructor.
     */
    public UpdatePhoneViewModel viewModel;

    public ContinueContinuation(UpdatePhoneViewModel updatePhoneViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.step = updatePhoneViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.verifyPasscode = obj;
        this.verifyPasscodeCompleted |= Integer.MIN_VALUE;
        return this.step.handlePasscodeEntryOutput(null, this);
    }
}
