/*
 * Keeps the state of a suspended FormFieldRepository.fetchDisplayedFields call, including a
 * LinkedHashMap of values saved across the suspension.
 */
package app.conversation2;

import java.util.LinkedHashMap;

public final class ResumeMapContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public LinkedHashMap values;
    public Object result;
    public int label;
    public final FormFieldRepository repository;

    public ResumeMapContinuation(FormFieldRepository repo, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = repo;
    }

    @Override
    public final Object invokeSuspend(Object resumedResult) {
        this.result = resumedResult;
        label |= Integer.MIN_VALUE;
        return repository.fetchDisplayedFields(null, this);
    }
}
