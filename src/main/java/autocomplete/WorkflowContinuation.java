/*
 * Resume state for AutoCompleteRepository.fetchLocations. It stores the result, sets the top bit
 * of label, and re-enters fetchLocations with null and itself.
 */
package autocomplete;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WorkflowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * The repository whose fetchLocations call is resumed.
     */
    public final AutoCompleteRepository owner;

    public WorkflowContinuation(AutoCompleteRepository autoCompleteRepository, Continuation continuation) {
        super(continuation);
        this.owner = autoCompleteRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchLocations(null, this);
    }
}
