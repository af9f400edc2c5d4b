/*
 * The suspended state of an UpdatePhoneViewModel call that calls sendPhoneCode again with itself
 * when resumed. It keeps the request, phone, error, lock and handler values alive between
 * suspension points.
 */
package app.coroutine;

import app.model.ApiError;
import app.preauth.PreAuthSignInHandler;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspended state of UpdatePhoneViewModel.requestPhoneCode.
public final class SupportContinuation extends ContinuationImpl {
    public final UpdatePhoneViewModel attempt;
    public int attemptCount;
    /**
     * counter is the step label, and the sign bit set in invokeSuspend marks a resume.
     */
    public int counter;
    public ApiError error;
    public kotlinx.coroutines.sync.Mutex lock;
    public String phone;
    public com.alleria.networking.impl.models.NewPhoneNumberCodeRequest phoneCodeRequest;
    public Object phoneNumber;
    public PreAuthSignInHandler preAuthSignInHandler;
    public Object repository;
    /**
     * A boolean value saved across a suspension.
     */
    public boolean result;
    public int retryCount;
    public int stepIndex;
    public Object token;

    public SupportContinuation(UpdatePhoneViewModel updatePhoneViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.attempt = updatePhoneViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.token = obj;
        this.counter |= Integer.MIN_VALUE;
        return this.attempt.sendPhoneCode(null, this);
    }
}
