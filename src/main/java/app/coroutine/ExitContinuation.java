/*
 * Stores the values of a suspended UpdatePhoneViewModel call across suspension points. On resume
 * it saves the result in token, marks the label and calls resubmitPhoneCode again with itself.
 */
package app.coroutine;

import com.alleria.account.updatephone.impl.coordinator.UpdatePhoneCoordinatorStateHolder;
import com.alleria.networking.api.models.Either;
import app.model.UnknownError;
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryInput;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspended state of UpdatePhoneViewModel.exitUpdate.
public final class ExitContinuation extends ContinuationImpl {
    public UpdatePhoneCoordinatorStateHolder coordinatorStateHolder;
    public int counter;
    public UnknownError error;
    public int invokeResult;
    /**
     * The Mutex is saved while suspended so the same lock instance is available after the resume.
     */
    public kotlinx.coroutines.sync.Mutex lock;
    public int phoneNumber;
    public Either response;
    public int retryCount;
    public final UpdatePhoneViewModel stateHolder;
    /**
     * A reference to a continuation of the same type, kept as one of the saved values.
     */
    public ExitContinuation step;
    public int stepIndex;
    public Object token;

    public ExitContinuation(UpdatePhoneViewModel updatePhoneViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.stateHolder = updatePhoneViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.token = obj;
        // invokeResult is the step label, and setting its sign bit flags the next entry as a
        // resume.
        this.invokeResult |= Integer.MIN_VALUE;
        PhoneNumberEntryInput phoneNumberEntryInput = UpdatePhoneViewModel.Companion.getNewPhoneEntryInput();
        return this.stateHolder.resubmitPhoneCode(this);
    }
}
