/*
 * The saved state of UpdatePhoneViewModel.handlePhoneCodeEntryOutput, holding the lock, error,
 * Either result and sign-in handlers that it keeps across suspensions. When resumed, it records
 * the value in verifyPasscodeCompletedSignal, marks the label and calls the method again with
 * itself.
 */
package app.coroutine;

import app.reflection.bridge.OnboardingListener;
import com.alleria.networking.api.models.Either;
import app.model.UnknownError;
import app.preauth.PreAuthSignInHandler;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspended state of UpdatePhoneViewModel.handlePhoneCodeEntryOutput.
public final class ResendCodeContinuation extends ContinuationImpl {
    public String attempt;
    public Object counter;
    public UnknownError error;
    public kotlinx.coroutines.sync.Mutex lock;
    public OnboardingListener onboardingListener;
    public PreAuthSignInHandler preAuthSignInHandler;
    public final UpdatePhoneViewModel request;
    public int retryCount;
    /**
     * The Either response kept across a suspension point.
     */
    public Either step;
    public int verifyPasscode;
    public Object verifyPasscodeCompletedSignal;
    public int verifyPasscodeCompletedWithHistory;
    public int verifyPasscodeCompletedWithSuccess;

    public ResendCodeContinuation(UpdatePhoneViewModel updatePhoneViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.request = updatePhoneViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.verifyPasscodeCompletedSignal = obj;
        // verifyPasscodeCompletedWithHistory is the step label. It is the only int field changed
        // here, and the other int fields are saved values.
        this.verifyPasscodeCompletedWithHistory |= Integer.MIN_VALUE;
        return this.request.handlePhoneCodeEntryOutput(null, this);
    }
}
