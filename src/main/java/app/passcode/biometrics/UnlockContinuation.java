/*
 * Holds the suspended state for PasscodeEntryViewModel.process, keeping just label and result.
 * Unlike the Fm.c_2-based classes beside it, it extends ContinuationImpl, and invokeSuspend calls
 * process with null and this object.
 */
package app.passcode.biometrics;

public final class UnlockContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final PasscodeEntryViewModel this$0;

    public UnlockContinuation(PasscodeEntryViewModel passcodeEntryViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = passcodeEntryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, this);
    }
}
