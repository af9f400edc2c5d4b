package account.updateemail.viewmodel;

public final class EmailVerifyContinuation extends Fm.c_2 {
    public Object result;
    public int label;
    public final UpdateEmailViewModel owner;

    public EmailVerifyContinuation(UpdateEmailViewModel updateEmailViewModel, Fm.c_2 continuation) {
        this.owner = updateEmailViewModel;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resumes verify with a null argument; the high label bit marks re-entry.
        return UpdateEmailViewModel.verify(this.owner, null, this);
    }
}
