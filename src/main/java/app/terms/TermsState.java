package app.terms;

import app.coordinator.ScreenInput;

/**
 * Terms screen state, passed into the screen as its input.
 */
public abstract class TermsState implements ScreenInput {
    public abstract TermsContent content();

    public abstract TermsFailure failure();

    public abstract boolean isDone();

    public abstract boolean isLoading();

    public abstract int retryCount();
}
