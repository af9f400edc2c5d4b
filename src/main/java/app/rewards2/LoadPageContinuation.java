/*
 * When resumed, this continuation stores the outcome in token, flags label and re-enters fetchPage
 * with a page argument of 0 and itself.
 */
package app.rewards2;

import app.logging.LoggerTagDelegate;

import kotlin.coroutines.Continuation;

/**
 * Suspension state for fetchPage; its other fields are filled in by the owner's method.
 */
public final class LoadPageContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int data;
    public LoggerTagDelegate state;
    public Object token;
    public int label;
    public final RewardsListViewModel owner;

    public LoadPageContinuation(RewardsListViewModel rewardsListViewModel, Continuation continuation) {
        super(continuation);
        this.owner = rewardsListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object token) {
        this.token = token;
        // The sign bit marks this call as a resumption, and the lower bits of label keep their
        // value.
        label |= 0x80000000;
        int stability = RewardsListViewModel.$stable;
        // The int argument is fixed at 0 on re-entry, so any page state the resumed call needs
        // must come from this continuation.
        return owner.fetchPage$app(0, this);
    }

}
