/*
 * Keeps the state of a suspended FormFieldRepository.fetchDisplayedField call, with one untyped
 * value saved across the suspension.
 */
package app.conversation2;

public final class ResumeSecondContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object value;
    public Object result;
    public int label;
    public final FormFieldRepository repository;

    public ResumeSecondContinuation(FormFieldRepository repo, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = repo;
    }

    @Override
    public final Object invokeSuspend(Object resumedResult) {
        this.result = resumedResult;
        label |= Integer.MIN_VALUE;
        return repository.fetchDisplayedField(null, this);
    }
}
