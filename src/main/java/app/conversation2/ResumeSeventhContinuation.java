/*
 * Keeps the state of a suspended FormFieldRepository.saveFieldText call, saving the repository and
 * field id across the suspension.
 */
package app.conversation2;

public final class ResumeSeventhContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public FormFieldRepository formRepository;
    public String fieldId;
    public Object result;
    public int label;
    public final FormFieldRepository repository;

    public ResumeSeventhContinuation(FormFieldRepository repo, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = repo;
    }

    @Override
    public final Object invokeSuspend(Object resumedResult) {
        this.result = resumedResult;
        label |= Integer.MIN_VALUE;
        return repository.saveFieldText(null, null, this);
    }
}
