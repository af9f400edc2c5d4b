/*
 * Carries UpdateEmailViewModel.submitEmail across suspensions: the AgreementCompanion, the Mutex
 * in use, the Either result, any UnknownError, three spilled ints, the resumed value and the
 * label. On resume, invokeSuspend stores the value, sets the label's top bit per Kotlin's suspend
 * convention and re-enters submitEmail with this frame.
 */
package account.updateemail.viewmodel;

import com.alleria.networking.api.models.Either;

import app.model.UnknownError;

public final class EmailStartContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AgreementCompanion agreement;
    public kotlinx.coroutines.sync.Mutex request;
    public Either either;
    public UnknownError unknownError;
    public int spill0;
    public int spill1;
    public int spill2;
    public Object result;
    public final UpdateEmailViewModel owner;
    public int label;

    public EmailStartContinuation(UpdateEmailViewModel updateEmailViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = updateEmailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.submitEmail(null, this);
    }
}
