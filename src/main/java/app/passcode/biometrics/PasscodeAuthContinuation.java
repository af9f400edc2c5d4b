/*
 * Holds the saved state for PasscodeEntryViewModel.processAccessCode. Between suspensions, the I$
 * and L$ fields keep three ints plus a String, an Rm.a_2, an Either, two untyped objects, an
 * NTuple2, a DialogContent, a DialogContent$Error and a PasscodeEntryViewModel. invokeSuspend
 * stores the resumed value and calls the static processAccessCode with the view model, null and
 * this object.
 */
package app.passcode.biometrics;

import app.messaging.DialogContent;
import app.model.NTuple2;
import com.alleria.androidextensions.api.util.DialogContent$Error;
import com.alleria.networking.api.models.Either;

public final class PasscodeAuthContinuation extends Fm.c_2 {
    public int I$0;
    public int I$1;
    public int I$2;
    public String L$0;
    public Rm.a_2 L$1;
    public Either L$2;
    public Object L$3;
    public NTuple2 L$4;
    public DialogContent L$5;
    public Object L$6;
    public DialogContent$Error L$7;
    public PasscodeEntryViewModel L$8;
    public int label;
    public Object result;
    public final PasscodeEntryViewModel this$0;

    public PasscodeAuthContinuation(PasscodeEntryViewModel passcodeEntryViewModel, Fm.c_2 continuation) {
        super(continuation);
        this.this$0 = passcodeEntryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return PasscodeEntryViewModel.processAccessCode(this.this$0, null, this);
    }
}
