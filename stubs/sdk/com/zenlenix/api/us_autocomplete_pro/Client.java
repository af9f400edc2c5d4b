// Stand-in for the unserved address-verification SDK (com.zenlenix.api.us_autocomplete_pro): only what the app calls.
package com.zenlenix.api.us_autocomplete_pro;

import java.io.IOException;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Sends an address-autocomplete lookup to the verification service at the address it is built with (the app
 * resolves it through its base-URL setting): a GET with the search (and the selected suggestion, if any),
 * answered with a JSON array of suggestions, which become the lookup's result. A failed call throws.
 */
public class Client {
    private final HttpUrl url;
    private final OkHttpClient http = new OkHttpClient();

    public Client(String url) {
        this.url = HttpUrl.get(url);
    }

    public void send(Lookup lookup) throws IOException {
        HttpUrl.Builder query = url.newBuilder().addQueryParameter("search", lookup.getSearch());
        if (lookup.getSelected() != null) query.addQueryParameter("selected", lookup.getSelected());
        try (Response response = http.newCall(new Request.Builder().url(query.build()).build()).execute()) {
            if (!response.isSuccessful()) throw new IOException("autocomplete lookup failed: HTTP " + response.code());
            JSONArray found = new JSONArray(response.body().string());
            Suggestion[] result = new Suggestion[found.length()];
            for (int i = 0; i < result.length; i++) result[i] = Suggestion.from(found.getJSONObject(i));
            lookup.setResult(result);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
