/*
 * A one-argument action bound to a fragment; index picks the static ConversationFragment method
 * and how the argument is cast.
 */
package app.conversation2;

import java.util.List;

import zendesk.messaging.android.internal.conversationscreen.ConversationFragment;

public final class FragmentStringAction implements Om.k_2 {
    public final int index;
    public final ConversationFragment fragment;

    public FragmentStringAction(ConversationFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        // Cases 0 and 2 expect a String and the last case a List. Case 1 unboxes an Integer, so
        // null there throws NullPointerException. A wrong type throws ClassCastException.
        switch (index) {
            case 0:
                return ConversationFragment.k(fragment, (String) p0);
            case 1:
                int intValue = (Integer) p0;
                return ConversationFragment.l(fragment, intValue);
            case 2:
                return ConversationFragment.p(fragment, (String) p0);
            default:
                return ConversationFragment.g(fragment, (List) p0);
        }
    }
}
