/*
 * Runs when the inherited b() callback fires and passes the current conversation id, or null, to
 * the fragment's back-button handler.
 */
package app.conversation2;

import zendesk.messaging.android.internal.conversationscreen.ConversationFragment;

public final class BackPressCallback extends e.v_2 {
    public final ConversationFragment fragment;

    public BackPressCallback(ConversationFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override // e.v_2
    public final void b() {
        // f(false) is called before the handler runs, so it has already taken effect even if the
        // handler throws.
        f(false);
        ConversationFragment fragment = this.fragment;
        Om.k_2 handler = fragment.onBackButtonClickedHandler;
        ConversationScreenViewModel viewModel = fragment.conversationScreenViewModel;
        // Each step may come up empty: no view model, no view state, no value or no field f. In
        // every such case the id stays null and the handler is still invoked, with null.
        String conversationId = null;
        vo.M_2 viewState = viewModel == null ? null : viewModel.P;
        StringResources stringResources;
        if (viewState != null && (stringResources = (StringResources) viewState.a.getValue()) != null && (stringResources.f) != null) {
            conversationId = stringResources.f.a;
        }
        handler.invoke(conversationId);
    }
}
