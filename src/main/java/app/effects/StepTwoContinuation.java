/*
 * Suspension state for handleRedirectOutput$app. Besides the owner, it has a separate public
 * ownerRef slot.
 */
package app.effects;

public final class StepTwoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public WhiteLabelOnboardingCoordinatorViewModel ownerRef;
    public Object result;
    public int state;
    public final WhiteLabelOnboardingCoordinatorViewModel owner;

    public StepTwoContinuation(
            WhiteLabelOnboardingCoordinatorViewModel owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit marks this continuation as already in use, so the re-entered method
        // resumes instead of starting over.
        state |= Integer.MIN_VALUE;
        return this.owner.handleRedirectOutput$app(null, this);
    }
}
