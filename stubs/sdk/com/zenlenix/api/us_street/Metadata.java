// Stand-in for the unserved address-verification SDK (com.zenlenix.api.us_street): only what the app reads.
package com.zenlenix.api.us_street;

/** Record data of a verified address. */
public class Metadata {
    private String recordType;

    public String getRecordType() {
        return recordType;
    }
}
