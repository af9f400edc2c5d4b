/*
 * Continuation for CardProgramRepository.fetchCardProgram. On resume it stores the result, sets
 * the sign bit of label and calls fetchCardProgram again with itself; the completion continuation
 * goes to ContinuationImpl.
 */
package app.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegatingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CardProgramRepository delegate;

    public DelegatingContinuation(CardProgramRepository cardProgramRepository, Continuation continuation) {
        super(continuation);
        this.delegate = cardProgramRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.delegate.fetchCardProgram(this);
    }
}
