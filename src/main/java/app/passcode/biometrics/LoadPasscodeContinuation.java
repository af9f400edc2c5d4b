/*
 * Holds the saved state for PasscodeEntryViewModel.configureUserSession, with two ints and a
 * String kept across a suspension. invokeSuspend stores the resumed value and calls the static
 * configureUserSession with the view model, a null argument and this object.
 */
package app.passcode.biometrics;

public final class LoadPasscodeContinuation extends Fm.c_2 {
    public int I$0;
    public int I$1;
    public String L$0;
    public int label;
    public Object result;
    public final PasscodeEntryViewModel this$0;

    public LoadPasscodeContinuation(PasscodeEntryViewModel passcodeEntryViewModel, Fm.c_2 continuation) {
        super(continuation);
        this.this$0 = passcodeEntryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return PasscodeEntryViewModel.configureUserSession(this.this$0, null, this);
    }
}
