/*
 * A zero-argument action bound to a fragment; index picks which static ConversationFragment method
 * receives the fragment.
 */
package app.conversation2;

import zendesk.messaging.android.internal.conversationscreen.ConversationFragment;

public final class FragmentIndexedAction implements Om.a_2 {
    public final int index;
    public final ConversationFragment fragment;

    public FragmentIndexedAction(ConversationFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // 0 calls j, 1 calls m, and any other value, negatives included, calls o.
        switch (index) {
            case 0:
                return ConversationFragment.j(fragment);
            case 1:
                return ConversationFragment.m(fragment);
            default:
                return ConversationFragment.o(fragment);
        }
    }
}
