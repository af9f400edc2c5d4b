package com.google.firebase.messaging;

import android.content.Intent;

/**
 * Shim in the served Firebase Messaging package (R.CallbackDispatcher kind 15): WakeLockHolder is
 * package-private there; b(intent) is its completeWakefulIntent, run when a wakeful service intent's
 * task completes.
 */
public final class G_2 {
    private G_2() {
    }

    public static void b(Intent intent) {
        WakeLockHolder.completeWakefulIntent(intent);
    }
}
