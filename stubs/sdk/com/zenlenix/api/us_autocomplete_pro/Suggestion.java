// Stand-in for the unserved address-verification SDK (com.zenlenix.api.us_autocomplete_pro): only what the app reads.
package com.zenlenix.api.us_autocomplete_pro;

import org.json.JSONObject;

/** One address the service suggests for a partial address. */
public class Suggestion {
    private String streetLine;
    private String secondary;
    private String city;
    private String state;
    private String zipcode;
    private Integer entries;

    public String getStreetLine() {
        return streetLine;
    }

    public String getSecondary() {
        return secondary;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZipcode() {
        return zipcode;
    }

    public Integer getEntries() {
        return entries;
    }

    /** Read from the service's JSON (snake_case names of the fields above). */
    static Suggestion from(JSONObject o) {
        Suggestion r = new Suggestion();
        r.streetLine = str(o, "street_line");
        r.secondary = str(o, "secondary");
        r.city = str(o, "city");
        r.state = str(o, "state");
        r.zipcode = str(o, "zipcode");
        r.entries = o.isNull("entries") ? null : o.optInt("entries");
        return r;
    }

    private static String str(JSONObject o, String key) {
        return o.isNull(key) ? null : o.optString(key);
    }
}
