/*
 * Continuation frame for OrganizationsRepository.getOrganizations. Each resume saves the incoming
 * result, sets the sign bit of stateBits, and re-invokes getOrganizations with two null arguments
 * and this frame as the continuation.
 */
package app.events2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EventStopContinuation extends ContinuationImpl {
    public Object result;
    public int stateBits;
    public final OrganizationsRepository repository;

    public EventStopContinuation(OrganizationsRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        stateBits |= Integer.MIN_VALUE;

        return repository.getOrganizations(null, null, this);
    }
}
