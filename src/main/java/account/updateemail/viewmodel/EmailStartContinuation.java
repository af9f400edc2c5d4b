package account.updateemail.viewmodel;

import com.alleria.networking.api.models.Either;

import app.model.UnknownError;

public final class EmailStartContinuation extends Fm.c_2 {
    public AgreementCompanion agreement;
    public Rm.a_2 request;
    public Either either;
    public UnknownError unknownError;
    public int spill0;
    public int spill1;
    public int spill2;
    public Object result;
    public final UpdateEmailViewModel owner;
    public int label;

    public EmailStartContinuation(UpdateEmailViewModel updateEmailViewModel, Fm.c_2 continuation) {
        this.owner = updateEmailViewModel;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // null is passed on resume; agreement, request and spill fields carry the saved state.
        return UpdateEmailViewModel.start(this.owner, null, this);
    }
}
