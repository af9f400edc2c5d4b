package com.google.firebase.messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Shim in the served Firebase Messaging package (R.CallbackDispatcher kind 16): the shape of the
 * package-private WithinAppServiceConnection.BindRequest, an intent (a) and the completion source (b)
 * that is answered once the service has handled the intent; b.d(null) is trySetResult(null).
 */
public final class I_2 {
    public final Intent a;
    public final Source<Void> b = new Source<>();

    public I_2(Intent intent) {
        this.a = intent;
    }

    public static final class Source<T> extends TaskCompletionSource<T> {
        public boolean d(T result) {
            return trySetResult(result);
        }
    }
}
