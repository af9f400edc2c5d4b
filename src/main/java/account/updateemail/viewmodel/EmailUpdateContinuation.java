package account.updateemail.viewmodel;

public final class EmailUpdateContinuation extends Fm.c_2 {
    public boolean flag;
    public Object result;
    public int label;
    public final UpdateEmailViewModel owner;

    public EmailUpdateContinuation(UpdateEmailViewModel updateEmailViewModel, Fm.c_2 continuation) {
        this.owner = updateEmailViewModel;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // null is passed on resume; the flag field carries saved state.
        return UpdateEmailViewModel.update(this.owner, null, this);
    }
}
