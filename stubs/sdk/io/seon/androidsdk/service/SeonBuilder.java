// Stand-in for the unserved SEON Android SDK (io.seon.androidsdk): only the calls the app makes.
package io.seon.androidsdk.service;

import android.content.Context;
import android.util.Log;

public final class SeonBuilder {
    private Context context;
    private String sessionId = "";

    public SeonBuilder withContext(Context context) {
        this.context = context;
        return this;
    }

    public SeonBuilder withSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    /** An empty session id is only logged; the client is still built with it. */
    public Seon build() {
        if (sessionId == null || sessionId.isEmpty()) {
            Log.e("SEON", "Seon object should be configured first with a context and a session_id!");
        }
        return new Seon(context, sessionId == null ? "" : sessionId);
    }
}
