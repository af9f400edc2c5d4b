// Stand-in for the unserved address-verification SDK (com.zenlenix.api.us_street): only what the app reads.
package com.zenlenix.api.us_street;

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
}
