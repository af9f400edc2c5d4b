package com.braze.managers;

import android.content.Context;

import com.braze.Braze;
import com.google.android.gms.tasks.Task;

/**
 * Stand-in for the Braze SDK's internal Firebase push-token registration, which the served Braze jar
 * does not hold (R.CallbackDispatcher kind 10): a(registration, task) is the completion listener of
 * the Firebase token task; a successful task's token is handed to Braze's public
 * setRegisteredPushToken.
 */
public final class b0_2 {
    public final Context context;

    public b0_2(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void a(b0_2 registration, Task<?> task) {
        if (!task.isSuccessful()) {
            return;
        }
        Object token = task.getResult();
        if (token instanceof String && !((String) token).isEmpty()) {
            Braze.getInstance(registration.context).setRegisteredPushToken((String) token);
        }
    }
}
