/*
 * Builds a ConversationFragment and fills its argument Bundle from the given values, which the
 * fragment later reads back under the same keys.
 */
package app.conversation2;

import android.os.Bundle;

import zendesk.messaging.android.internal.conversationscreen.ConversationFragment;

public final class ConversationFragmentFactory {

    public static ConversationFragment newInstance(String credentials, String conversationId, Integer notificationId, Wp.NavigationLogic navigationLogic, Boolean shouldStartDefaultConversation) {
        ConversationFragment fragment = new ConversationFragment();
        Bundle args = new Bundle();
        args.putString("ConversationFragment.ARG_CREDENTIALS", credentials);
        args.putString("ConversationFragment.ARG_CONVERSATION_ID", conversationId);
        // A null Boolean counts as false, so this key is always present.
        args.putBoolean("ConversationFragment.ARG_SHOULD_START_DEFAULT_CONVERSATION", shouldStartDefaultConversation != null && shouldStartDefaultConversation);

        String nav;
        if (navigationLogic != null) {
            // Navigation logic is stored as a string made by Oo.c_2.d.b using the type's
            // serializer; a null input stores a null string.
            nav = Oo.c_2.d.b(Wp.NavigationLogic.Companion.serializer(), navigationLogic);
        } else {
            nav = null;
        }
        args.putString("ConversationFragment.ARG_MESSAGING_SCREEN_NAVIGATION_LOGIC", nav);
        // The id is put only when one is given, so a missing key tells the reader that no
        // notification id was passed.
        if (notificationId != null) {
            args.putInt("NOTIFICATION_ID", notificationId);
        }
        fragment.setArguments(args);
        return fragment;
    }
}
