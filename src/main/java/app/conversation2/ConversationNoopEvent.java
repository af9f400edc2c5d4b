/*
 * A screen action with no state, shared through a single instance.
 */
package app.conversation2;

import app.ui3.ScreenAction;

public final class ConversationNoopEvent extends ScreenAction {
    public static final ConversationNoopEvent instance = new ConversationNoopEvent();

}
