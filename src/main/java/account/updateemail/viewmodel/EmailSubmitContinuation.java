package account.updateemail.viewmodel;

import com.alleria.networking.api.models.Either;

import app.model.ApiError;
import app.model.UnknownError;

public final class EmailSubmitContinuation extends Fm.c_2 {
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
    public Rm.a_2 request;
    /**
     * Fields hold submit's locals across suspension, including the spill ints and prev.
     */
    public EmailSubmitContinuation prev;

    public EmailSubmitContinuation(UpdateEmailViewModel updateEmailViewModel, Fm.c_2 continuation) {
        this.owner = updateEmailViewModel;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // null is passed on resume; the saved fields carry the request state.
        return UpdateEmailViewModel.submit(this.owner, null, this);
    }
}
