/*
 * Holds the suspended state for PasscodeEntryViewModel.resolveInitialRoute, keeping a
 * PasscodeEntryViewModel in L$0. invokeSuspend saves the resumed value and calls the static
 * resolveInitialRoute with the view model, null and this object.
 */
package app.passcode.biometrics;

public final class ValidatePasscodeContinuation extends Fm.c_2 {
    public PasscodeEntryViewModel L$0;
    public int label;
    public Object result;
    public final PasscodeEntryViewModel this$0;

    public ValidatePasscodeContinuation(PasscodeEntryViewModel passcodeEntryViewModel, Fm.c_2 continuation) {
        super(continuation);
        this.this$0 = passcodeEntryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return PasscodeEntryViewModel.resolveInitialRoute(this.this$0, null, this);
    }
}
