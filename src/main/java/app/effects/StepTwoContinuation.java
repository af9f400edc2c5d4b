package app.effects;

public final class StepTwoContinuation extends Fm.c_2 {
    /**
     * Saved across a suspension, separate from the final owner field.
     */
    public WhiteLabelOnboardingCoordinatorViewModel ownerRef;
    public Object result;
    public int state;
    public final WhiteLabelOnboardingCoordinatorViewModel owner;

    public StepTwoContinuation(
            WhiteLabelOnboardingCoordinatorViewModel owner, Fm.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit before handleRedirectOutput is re-entered with null and this object.
        state |= Integer.MIN_VALUE;
        return WhiteLabelOnboardingCoordinatorViewModel.handleRedirectOutput(this.owner, null, this);
    }
}
