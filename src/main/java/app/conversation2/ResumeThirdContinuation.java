/*
 * Keeps the resume value and step of a suspended FormFieldRepository.fetchFieldById call.
 */
package app.conversation2;

public final class ResumeThirdContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final FormFieldRepository repository;

    public ResumeThirdContinuation(FormFieldRepository repo, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = repo;
    }

    @Override
    public final Object invokeSuspend(Object resumedResult) {
        this.result = resumedResult;
        label |= Integer.MIN_VALUE;
        return repository.fetchFieldById(null, this);
    }
}
