/*
 * Keeps only label and result for PasscodeEntryViewModel.handleUnexpectedOutput. invokeSuspend
 * saves the resumed value and calls handleUnexpectedOutput on the owning view model, with this
 * object as continuation.
 */
package app.passcode.biometrics;

public final class ResetPasscodeContinuation extends Fm.c_2 {
    public int label;
    public Object result;
    public final PasscodeEntryViewModel this$0;

    public ResetPasscodeContinuation(PasscodeEntryViewModel passcodeEntryViewModel, Fm.c_2 continuation) {
        super(continuation);
        this.this$0 = passcodeEntryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        int stable = PasscodeEntryViewModel.$stable;
        return this.this$0.handleUnexpectedOutput(this);
    }
}
