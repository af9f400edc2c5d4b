/*
 * Continuation frame for ActiveEmployeeRepository.getActiveEmployee. Resuming keeps the result in
 * result, ORs Integer.MIN_VALUE into stateBits so only the sign bit changes, and re-enters
 * getActiveEmployee with null and this frame.
 */
package app.events2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EventContinuation extends ContinuationImpl {
    public Object result;
    public int stateBits;
    public final ActiveEmployeeRepository repository;

    public EventContinuation(ActiveEmployeeRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        stateBits |= Integer.MIN_VALUE;

        return repository.getActiveEmployee(null, this);
    }
}
