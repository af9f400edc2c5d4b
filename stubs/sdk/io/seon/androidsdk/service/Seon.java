// Stand-in for the unserved SEON Android SDK (io.seon.androidsdk): only the calls the app makes.
package io.seon.androidsdk.service;

import android.content.Context;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Device fingerprint client for one session. The fingerprint is the session id and the device's
 * build data, as JSON, Base64-encoded.
 */
public final class Seon {
    private final Context context;
    private final String sessionId;
    private boolean loggingEnabled;

    Seon(Context context, String sessionId) {
        this.context = context;
        this.sessionId = sessionId;
    }

    public void setLoggingEnabled(boolean enabled) {
        this.loggingEnabled = enabled;
    }

    public String getSessionId() {
        return sessionId;
    }

    /** Computes the fingerprint and hands it to the callback, on the calling thread. */
    public void getFingerprintBase64(SeonCallback callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("session_id", sessionId);
            json.put("package", context.getPackageName());
            json.put("manufacturer", Build.MANUFACTURER);
            json.put("model", Build.MODEL);
            json.put("os_version", Build.VERSION.RELEASE);
            json.put("sdk_int", Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            if (loggingEnabled) Log.e("SEON", "Could not build the fingerprint", e);
        }
        String fingerprint = Base64.encodeToString(json.toString().getBytes(), Base64.NO_WRAP);
        if (loggingEnabled) Log.d("SEON", "Fingerprint computed for session " + sessionId);
        callback.onComplete(fingerprint);
    }

    public interface SeonCallback {
        void onComplete(String fingerprint);
    }
}
