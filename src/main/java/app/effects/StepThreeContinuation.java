package app.effects;

public final class StepThreeContinuation extends Fm.c_2 {
    public Object result;
    public int state;
    public final WhiteLabelOnboardingCoordinatorViewModel owner;

    public StepThreeContinuation(WhiteLabelOnboardingCoordinatorViewModel owner, Fm.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit before handleLandingOutput is re-entered with null and this object.
        state |= Integer.MIN_VALUE;
        return WhiteLabelOnboardingCoordinatorViewModel.handleLandingOutput(this.owner, null, this);
    }
}
