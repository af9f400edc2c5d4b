/*
 * Holds the suspended state for an UpdatePhoneViewModel call. invokeSuspend saves the resume value
 * in verifyPasscode, flags the label and calls handlePasscodeEntryOutput again with itself.
 */
package app.coroutine;

import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryInput;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspended state of UpdatePhoneViewModel.switchAlternativeOutput.
public final class PhoneEntryContinuation extends ContinuationImpl {
    /**
     * attempt is the step label rather than a count, and its sign bit is set on resume.
     */
    public int attempt;
    public final UpdatePhoneViewModel step;
    public Object verifyPasscode;
    /**
     * A view model reference kept across a suspension, separate from the final step field.
     */
    public UpdatePhoneViewModel viewModel;

    public PhoneEntryContinuation(UpdatePhoneViewModel updatePhoneViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.step = updatePhoneViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.verifyPasscode = obj;
        this.attempt |= Integer.MIN_VALUE;
        PhoneNumberEntryInput phoneNumberEntryInput = UpdatePhoneViewModel.Companion.getNewPhoneEntryInput();
        return this.step.handlePasscodeEntryOutput(null, this);
    }
}
