// Stand-in for the unserved address-verification SDK (com.zenlenix.api.us_street): only what the app reads.
package com.zenlenix.api.us_street;

import org.json.JSONObject;

/** Record data of a verified address. */
public class Metadata {
    private String recordType;

    public String getRecordType() {
        return recordType;
    }

    /** Read from the service's JSON (snake_case names of the fields above). */
    static Metadata from(JSONObject o) {
        Metadata r = new Metadata();
        r.recordType = Client.str(o, "record_type");
        return r;
    }
}
