/*
 * Lazily creates one ConversationKitInitializer and gives that same instance to every caller of
 * getClient.
 */
package app.support;

import app.messaging.ConversationKitInitializer;

import android.content.Context;

public final class ClientHolder {
    public static final ClientHolder instance = new ClientHolder();
    public ConversationKitInitializer client = null;

    public static ConversationKitInitializer getClient(Context context) {
        ClientHolder clientHolder = instance;
        ConversationKitInitializer client;
        // Locking the holder makes the null check and the creation one step, so concurrent first
        // calls still build a single client.
        synchronized (clientHolder) {
            if (clientHolder.client == null) {
                // The application context is preferred so the long-lived client is tied to the
                // application. The caller's context is used only when there is none.
                Context applicationContext = context.getApplicationContext();
                if (applicationContext != null) {
                    context = context.getApplicationContext();
                }
                clientHolder.client = new ConversationKitInitializer(context);
            }
            client = clientHolder.client;
        }
        return client;
    }
}
