/*
 * Carries UpdateEmailViewModel.updateEmail across suspensions: the email text, the
 * UpdateEmailEvent, the Mutex in use, the Either result, any UnknownError or ApiError and four
 * spilled ints. prev links to another frame of the same type and is assigned outside this class.
 * invokeSuspend saves the resumed value, sets the label's top bit per Kotlin's suspend convention
 * and re-enters updateEmail.
 */
package account.updateemail.viewmodel;

import com.alleria.networking.api.models.Either;

import app.model.ApiError;
import app.model.UnknownError;

public final class EmailSubmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String email;
    public UpdateEmailEvent event;
    public int label;
    public int spill0;
    public int spill1;
    public int spill2;
    public int spill3;
    public final UpdateEmailViewModel owner;
    public Object result;
    public Either either;
    public UnknownError unknownError;
    public ApiError error;
    public kotlinx.coroutines.sync.Mutex request;
    public EmailSubmitContinuation prev;

    public EmailSubmitContinuation(UpdateEmailViewModel updateEmailViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = updateEmailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateEmail(null, this);
    }
}
