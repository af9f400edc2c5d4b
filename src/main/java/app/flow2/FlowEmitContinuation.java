/*
 * Holds the saved result, state, collector and index for a suspended FlowEmitter.emit call; on
 * resumption it stores the outcome, flags the state and hands itself back to emit.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import emitters.FlowEmitter;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowEmitContinuation extends ContinuationImpl {
    
    public final FlowEmitter owner;
    
    public Object result;
    
    public int resumeState;
    
    public FlowCollector currentItem;
    
    public int index;
    
    public FlowEmitContinuation(
            FlowEmitter owner,
            Continuation completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override
    public Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // ORs in the sign bit only, so state 2 becomes 0x80000002 and the lower bits stay as they
        // were.
        this.resumeState |= Integer.MIN_VALUE;
        return owner.emit(
                null,
                this);
    }
}
