// Stand-in for the unserved address-verification SDK (com.zenlenix.api.us_street): only what the app calls.
package com.zenlenix.api.us_street;

import java.io.IOException;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a street-address lookup to the verification service at the address it is built with (the app resolves
 * it through its base-URL setting): a GET with the lookup's fields as query parameters, answered with a JSON
 * array of candidates, which become the lookup's result (none: the result stays empty). A failed call throws.
 */
public class Client {
    private final HttpUrl url;
    private final OkHttpClient http = new OkHttpClient();

    public Client(String url) {
        this.url = HttpUrl.get(url);
    }

    public void send(Lookup lookup) throws IOException {
        lookup.clearResult();
        HttpUrl.Builder query = url.newBuilder();
        add(query, "street", lookup.getStreet());
        add(query, "secondary", lookup.getSecondary());
        add(query, "city", lookup.getCity());
        add(query, "state", lookup.getState());
        add(query, "zip_code", lookup.getZipCode());
        add(query, "max_candidates", String.valueOf(lookup.getMaxCandidates()));
        add(query, "match", lookup.getMatch().name().toLowerCase());
        try (Response response = http.newCall(new Request.Builder().url(query.build()).build()).execute()) {
            if (!response.isSuccessful()) throw new IOException("street lookup failed: HTTP " + response.code());
            JSONArray candidates = new JSONArray(response.body().string());
            for (int i = 0; i < candidates.length() && i < lookup.getMaxCandidates(); i++) {
                JSONObject c = candidates.getJSONObject(i);
                lookup.getResult().add(new Candidate(
                        Components.from(c.optJSONObject("components")),
                        Analysis.from(c.optJSONObject("analysis")),
                        Metadata.from(c.optJSONObject("metadata"))));
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private static void add(HttpUrl.Builder query, String name, String value) {
        if (value != null) query.addQueryParameter(name, value);
    }

    /** The string [key] of [o]; null when [o] or the key is missing. */
    static String str(JSONObject o, String key) {
        return o == null || o.isNull(key) ? null : o.optString(key);
    }
}
