/*
 * Keeps the state of a suspended FormFieldRepository.dispatchPendingEvent call, saving the
 * repository and persisted user result across the suspension.
 */
package app.conversation2;

import app.event2.PersistedUserResult;

public final class ResumeFirstContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public FormFieldRepository formRepository;
    public PersistedUserResult persistedUser;
    public Object result;
    public int label;
    public final FormFieldRepository repository;

    public ResumeFirstContinuation(FormFieldRepository repo, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = repo;
    }

    @Override
    public final Object invokeSuspend(Object resumedResult) {
        this.result = resumedResult;
        label |= Integer.MIN_VALUE;
        return repository.dispatchPendingEvent(this);
    }
}
