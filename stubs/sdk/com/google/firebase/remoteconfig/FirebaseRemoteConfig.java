// Stand-in for the unserved Firebase Remote Config SDK (com.google.firebase.remoteconfig): only the
// calls the app makes. Values come from the Remote Config server (its fetch endpoint, reached through the app's
// base-URL setting app.config.ApiBaseUrl): a registered update listener opens the "real-time" connection, which
// fetches the template once and reports the changed keys; activate() makes the fetched values the active ones.
// A key with no active value reads as the in-app default.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONObject;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    /** The Remote Config server's fetch endpoint (the project's "firebase" namespace). */
    static final String FETCH_URL = "https://firebaseremoteconfig.googleapis.com/v1/projects/uberprocard/namespaces/firebase:fetch";

    private final Map<String, Object> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched;
    private final CopyOnWriteArrayList<ConfigUpdateListener> listeners = new CopyOnWriteArrayList<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        synchronized (this.defaults) {
            this.defaults.clear();
            this.defaults.putAll(defaults);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Makes the last fetched values the active ones; false when nothing new was fetched. */
    public Task<Boolean> activate() {
        synchronized (active) {
            if (fetched == null) return Tasks.forResult(false);
            active.clear();
            active.putAll(fetched);
            fetched = null;
        }
        return Tasks.forResult(true);
    }

    /** Registers [listener] and fetches the template in the background; changed keys go to onUpdate. */
    public ConfigUpdateListenerRegistration addOnConfigUpdateListener(ConfigUpdateListener listener) {
        listeners.add(listener);
        Thread connection = new Thread(() -> fetchUpdates(listener), "remote-config-realtime");
        connection.setDaemon(true);
        connection.start();
        return () -> listeners.remove(listener);
    }

    /** POSTs to the fetch endpoint; the answer's "entries" (key -> value) become the fetched template. */
    private void fetchUpdates(ConfigUpdateListener listener) {
        Map<String, String> entries = new HashMap<>();
        String url = app.config.ApiBaseUrl.resolve(FETCH_URL);
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create("{}", MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) throw new java.io.IOException("HTTP " + response.code());
            JSONObject body = new JSONObject(response.body().string());
            JSONObject values = body.optJSONObject("entries");
            if (values != null) {
                for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    entries.put(key, values.optString(key));
                }
            }
        } catch (Exception e) {
            if (listeners.contains(listener)) listener.onError(new FirebaseRemoteConfigException("Remote Config fetch failed: " + e.getMessage()));
            return;
        }
        Set<String> updated = new HashSet<>();
        synchronized (active) {
            for (Map.Entry<String, String> e : entries.entrySet()) {
                if (!e.getValue().equals(active.get(e.getKey()))) updated.add(e.getKey());
            }
            for (String key : active.keySet()) {
                if (!entries.containsKey(key)) updated.add(key);
            }
            if (updated.isEmpty()) return;
            fetched = entries;
        }
        if (listeners.contains(listener)) listener.onUpdate(() -> updated);
    }

    /** The active value (else the default) for key as a boolean: true for Boolean true or "true", "1", "yes", "on". */
    public boolean getBoolean(String key) {
        Object value;
        synchronized (active) {
            value = active.get(key);
        }
        if (value == null) {
            synchronized (defaults) {
                value = defaults.get(key);
            }
        }
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value == null) {
            return false;
        }
        String text = value.toString().toLowerCase();
        return text.equals("true") || text.equals("1") || text.equals("yes") || text.equals("on");
    }

    public FirebaseRemoteConfigSettings getSettings() {
        return settings;
    }
}
