/*
 * Keeps only label and result for PasscodeEntryViewModel.createVerifyInput. invokeSuspend saves
 * the resumed value and then re-enters createVerifyInput on the owning view model with this
 * object.
 */
package app.passcode.biometrics;

public final class ShowPasscodeContinuation extends Fm.c_2 {
    public int label;
    public Object result;
    public final PasscodeEntryViewModel this$0;

    public ShowPasscodeContinuation(PasscodeEntryViewModel passcodeEntryViewModel, Fm.c_2 continuation) {
        super(continuation);
        this.this$0 = passcodeEntryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        int stable = PasscodeEntryViewModel.$stable;
        return this.this$0.createVerifyInput(this);
    }
}
