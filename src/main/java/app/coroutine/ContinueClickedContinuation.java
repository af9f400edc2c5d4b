/*
 * Keeps the state of UpdatePhoneViewModel.handlePhoneNumberEntryOutput across suspension. On
 * resume it saves the result in result and calls the method again with itself.
 */
package app.coroutine;

import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryOutput;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspended state of UpdatePhoneViewModel.handlePhoneNumberEntryOutput.
public final class ContinueClickedContinuation extends ContinuationImpl {
    /**
     * The ContinueClicked event held across a suspension point.
     */
    public PhoneNumberEntryOutput.ContinueClicked continueClicked;
    public Object result;
    public final UpdatePhoneViewModel verifyPasscode;
    public int verifyPasscodeSuccess;

    public ContinueClickedContinuation(UpdatePhoneViewModel updatePhoneViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.verifyPasscode = updatePhoneViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // verifyPasscodeSuccess is the step label, and its sign bit marks this call as a resume
        // rather than a fresh call.
        this.verifyPasscodeSuccess |= Integer.MIN_VALUE;
        return this.verifyPasscode.handlePhoneNumberEntryOutput(null, this);
    }
}
