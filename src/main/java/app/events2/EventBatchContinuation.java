/*
 * Continuation frame for OrganizationChildrenRepository.getOrganizationChildren. The constructor
 * wraps the caller's continuation. Each resume stores the result, sets the sign bit of stateBits
 * and calls getOrganizationChildren again, with four nulls and this frame.
 */
package app.events2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EventBatchContinuation extends ContinuationImpl {
    public Object result;
    public int stateBits;
    public final OrganizationChildrenRepository repository;

    public EventBatchContinuation(OrganizationChildrenRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        stateBits |= Integer.MIN_VALUE;

        return repository.getOrganizationChildren(null, null, null, null, this);
    }
}
