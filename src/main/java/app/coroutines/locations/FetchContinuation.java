/*
 * Keeps only label and result for DisputeBalanceRepository.getDisputeBalance, with no saved
 * locals. invokeSuspend records the value passed in and calls getDisputeBalance again with this
 * object, so that call can continue.
 */
package app.coroutines.locations;

public final class FetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final DisputeBalanceRepository this$0;
    public Object result;
    public int label;

    public FetchContinuation(DisputeBalanceRepository disputeBalanceRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = disputeBalanceRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getDisputeBalance(this);
    }
}
