/*
 * Continuation frame for OrganizationsRepository.getOrganization. invokeSuspend records the
 * resumed value, sets the top bit of stateBits without touching the lower bits, and calls
 * getOrganization again with null and this frame.
 */
package app.events2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EventFlowContinuation extends ContinuationImpl {
    public Object result;
    public int stateBits;
    public final OrganizationsRepository repository;

    public EventFlowContinuation(OrganizationsRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        stateBits |= Integer.MIN_VALUE;

        return repository.getOrganization(null, this);
    }
}
