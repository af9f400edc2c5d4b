/*
 * Keeps the state of a suspended FormFieldRepository.processFieldChange call: the user,
 * repository, answer, field id and three flags that must survive until it resumes.
 */
package app.conversation2;

import model.User;

public final class ResumeEighthContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public boolean flagC;
    public User user;
    public boolean flagB;
    public FormFieldRepository formRepository;
    public answer.Answer navigationLogic;
    public boolean flagA;
    public String fieldId;
    public Object result;
    /**
     * Holds the step to resume at; its sign bit marks a resumption.
     */
    public int label;
    public final FormFieldRepository repository;

    public ResumeEighthContinuation(FormFieldRepository repo, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = repo;
    }

    @Override
    public final Object invokeSuspend(Object resumedResult) {
        this.result = resumedResult;
        label |= Integer.MIN_VALUE;
        return repository.processFieldChange(null, false, false, null, false, this);
    }
}
