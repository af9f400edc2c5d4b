/*
 * Continuation frame for OrganizationsRepository.matchOrganizationRoster. A resume stores its
 * result, sets the sign bit of stateBits, and calls matchOrganizationRoster again with 0L, four
 * nulls and this frame as the final argument.
 */
package app.events2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EventTimerContinuation extends ContinuationImpl {
    public Object result;
    public int stateBits;
    public final OrganizationsRepository repository;

    public EventTimerContinuation(OrganizationsRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        stateBits |= Integer.MIN_VALUE;

        return repository.matchOrganizationRoster(0L, null, null, null, null, this);
    }
}
