/*
 * A screen action with no state, shared through a single instance.
 */
package app.conversation2;

import app.ui3.ScreenAction;

public final class ConversationObjectEvent extends ScreenAction {
    public static final ConversationObjectEvent instance = new ConversationObjectEvent();

}
