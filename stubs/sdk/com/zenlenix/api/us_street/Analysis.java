// Stand-in for the unserved address-verification SDK (com.zenlenix.api.us_street): only what the app reads.
package com.zenlenix.api.us_street;

import org.json.JSONObject;

/** The service's delivery-point analysis of a verified address. */
public class Analysis {
    private String dpvMatchCode;
    private String vacant;

    public String getDpvMatchCode() {
        return dpvMatchCode;
    }

    public String getVacant() {
        return vacant;
    }

    /** Read from the service's JSON (snake_case names of the fields above). */
    static Analysis from(JSONObject o) {
        Analysis r = new Analysis();
        r.dpvMatchCode = Client.str(o, "dpv_match_code");
        r.vacant = Client.str(o, "vacant");
        return r;
    }
}
