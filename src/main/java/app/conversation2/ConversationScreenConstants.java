/*
 * An empty class exposed through one shared instance, with no members.
 */
package app.conversation2;

public final class ConversationScreenConstants {
    public static final ConversationScreenConstants instance = new ConversationScreenConstants();
}
