/*
 * Saves the suspended locals of SavingsCoordinatorViewModel.refreshGoals so the method can
 * continue where it stopped. It holds integer counters, a retry count, two Either results, logger
 * and error objects, and a parent continuation.
 */
package savings.coordinator;

import com.alleria.networking.api.models.Either;

public final class RefreshGoalsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl
{
    public Object value;
    public int index;
    public int page;
    public int total;
    public int count;
    public boolean resumed;
    public int limit;
    public int offset;
    public int stateBits;
    public app.logging.LoggerTagDelegate iterator;
    public app.model.UnknownError nextState;
    public app.logging.LoggerTagDelegate cursor;
    public app.model.UnknownError pending;
    public Object lastValue;
    public int retries;
    /**
     * Same type as this class, so a chain of these objects can be linked.
     */
    public RefreshGoalsContinuation parent;
    public Either result;
    public Either response;

    public RefreshGoalsContinuation (SavingsCoordinatorViewModel savingsCoordinatorViewModel, kotlin.coroutines.Continuation continuation)
    {
        super(continuation);
        this.owner = savingsCoordinatorViewModel;
    }

    public final SavingsCoordinatorViewModel owner;

    @Override
    public final Object invokeSuspend (Object object)
    {
        this.lastValue = object;
        // mark the state machine as resumed
        this.stateBits |= 0x80000000;
        int i = SavingsCoordinatorViewModel.$stable;
        // refreshGoals takes only the continuation. Every value it needs across a suspension must
        // be kept in the fields above.
        return this.owner.refreshGoals(this);
    }
}
