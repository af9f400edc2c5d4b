/*
 * Frame for UpdateEmailViewModel.handleFailure that saves one boolean, the resumed value and the
 * label; invokeSuspend stores the value, sets the label's top bit and re-enters handleFailure with
 * itself.
 */
package account.updateemail.viewmodel;

public final class EmailUpdateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public boolean flag;
    public Object result;
    public int label;
    public final UpdateEmailViewModel owner;

    public EmailUpdateContinuation(UpdateEmailViewModel updateEmailViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = updateEmailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleFailure(null, this);
    }
}
