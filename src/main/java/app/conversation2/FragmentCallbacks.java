/*
 * Adapts the fragment to the payload and form listener interfaces by passing each call unchanged
 * to a static ConversationFragment method, together with the fragment.
 */
package app.conversation2;

import zendesk.messaging.android.internal.conversationscreen.ConversationFragment;

public final class FragmentCallbacks implements Pq.PayloadListener, Pq.FormListener {
    public final ConversationFragment fragment;

    public FragmentCallbacks(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override // Pq.PayloadListener
    public void onPayloadReceived(String protocolFqcn, yq.Payload payload, yq.Callback callback) {
        Wp.EmptyForm emptyForm = Wp.Form.a;
        // Payloads go to ConversationFragment.q, with the fragment as the first argument.
        ConversationFragment.q(fragment, protocolFqcn, payload, callback);
    }

    @Override // Pq.FormListener
    public void onFormReceived(String protocolFqcn, Wp.Form form, boolean isFromRecentConversationMessage, yq.Callback callback) {
        // Forms go to ConversationFragment.n, which takes the form before the fragment.
        ConversationFragment.n(form, fragment, protocolFqcn, isFromRecentConversationMessage, callback);
    }
}
