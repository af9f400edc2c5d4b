/*
 * Suspension state for handleLandingOutput. Resuming records the result and sets the top bit of
 * state.
 */
package app.effects;

public final class StepThreeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int state;
    public final WhiteLabelOnboardingCoordinatorViewModel owner;

    public StepThreeContinuation(WhiteLabelOnboardingCoordinatorViewModel owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        // Re-enters the view model method with null and this continuation, so it picks up from the
        // saved state.
        return this.owner.handleLandingOutput(null, this);
    }
}
