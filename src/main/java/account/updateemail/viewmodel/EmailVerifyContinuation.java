/*
 * Frame for UpdateEmailViewModel.handleEntryOutput holding only the resumed value and the label;
 * on resume it stores the value, sets the label's top bit and calls handleEntryOutput with itself.
 */
package account.updateemail.viewmodel;

public final class EmailVerifyContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final UpdateEmailViewModel owner;

    public EmailVerifyContinuation(UpdateEmailViewModel updateEmailViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = updateEmailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleEntryOutput(null, this);
    }
}
