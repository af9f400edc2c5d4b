/*
 * Holds the suspended state for PasscodeEntryViewModel.loadPasscodeInput, keeping a
 * PasscodeEntryViewModel in L$0. invokeSuspend stores the resumed value and calls the static
 * loadPasscodeInput with the owning view model and this object.
 */
package app.passcode.biometrics;

public final class PasscodeCheckContinuation extends Fm.c_2 {
    public PasscodeEntryViewModel L$0;
    public int label;
    public Object result;
    public final PasscodeEntryViewModel this$0;

    public PasscodeCheckContinuation(PasscodeEntryViewModel passcodeEntryViewModel, Fm.c_2 continuation) {
        super(continuation);
        this.this$0 = passcodeEntryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return PasscodeEntryViewModel.loadPasscodeInput(this.this$0, this);
    }
}
