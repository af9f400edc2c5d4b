/*
 * Pairs a ContactSupportNavigator with a Looper in two final fields. DEFAULT is built once during
 * class initialization from a new navigator and the main thread's looper, so every use of DEFAULT
 * shares those two objects.
 */
package app.threading;

import android.os.Looper;

import app.support.ContactSupportNavigator;

public final class MainThreadHandler {
    
    public final ContactSupportNavigator scheduler;
    
    public final Looper looper;
    
    public MainThreadHandler(
        ContactSupportNavigator scheduler,
        Looper looper
    ) {
        this.scheduler = scheduler;
        this.looper = looper;
    }
    
    public static final MainThreadHandler DEFAULT;
    
    static {
        DEFAULT = new MainThreadHandler(
            new ContactSupportNavigator(),
            Looper.getMainLooper());
    }
}
