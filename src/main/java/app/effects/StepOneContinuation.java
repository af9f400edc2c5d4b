package app.effects;

public final class StepOneContinuation extends Fm.c_2 {
    public Object result;
    public int state;
    public final WhiteLabelOnboardingCoordinatorViewModel owner;

    public StepOneContinuation(WhiteLabelOnboardingCoordinatorViewModel owner, Fm.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit before handleSignUpNavigation is re-entered with null and this object.
        state |= Integer.MIN_VALUE;
        return WhiteLabelOnboardingCoordinatorViewModel.handleSignUpNavigation(
                this.owner, null, this);
    }
}
