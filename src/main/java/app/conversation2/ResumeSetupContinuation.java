/*
 * Keeps the state of a suspended ConversationFragment.setupDependencies call, saving the fragment
 * across the suspension.
 */
package app.conversation2;

import zendesk.messaging.android.internal.conversationscreen.ConversationFragment;

public final class ResumeSetupContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ConversationFragment savedFragment;
    public Object result;
    public int label;
    public final ConversationFragment fragment;

    public ResumeSetupContinuation(ConversationFragment fragment, Dm.c_2 continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object resumedResult) {
        this.result = resumedResult;
        label |= Integer.MIN_VALUE;
        return fragment.setupDependencies(this);
    }
}
