/*
 * Carries UpdateEmailViewModel.requestPhoneChange across suspensions, saving the
 * VerifyAccountEvent, the Mutex in use, an ApiError, the Either result, any UnknownError and three
 * spilled ints. invokeSuspend records the resumed value, sets the label's top bit per Kotlin's
 * suspend convention and calls requestPhoneChange again with this frame.
 */
package account.updateemail.viewmodel;

import com.alleria.networking.api.models.Either;

import app.model.ApiError;
import app.model.UnknownError;

public final class EmailRetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public VerifyAccountEvent event;
    public kotlinx.coroutines.sync.Mutex request;
    public ApiError error;
    public Either either;
    public UnknownError unknownError;
    public int spill0;
    public int spill1;
    public int spill2;
    public Object result;
    public int label;
    public final UpdateEmailViewModel owner;

    public EmailRetryContinuation(UpdateEmailViewModel updateEmailViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = updateEmailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.requestPhoneChange(null, this);
    }
}
