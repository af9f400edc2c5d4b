// Stand-in for the unserved Zendesk SDK (zendesk.conversationkit): only what the app calls.
package zendesk.conversationkit.internal;

/**
 * Says whether in-app chat can be opened: only once the messaging SDK has reported that it is
 * ready ({@link #setAvailable}): Zendesk.initialize does, once set up for a channel.
 */
public final class AvailabilityChecker {
    private static volatile boolean available;

    public static void setAvailable(boolean isAvailable) {
        available = isAvailable;
    }

    public boolean isAvailable() {
        return available;
    }
}
