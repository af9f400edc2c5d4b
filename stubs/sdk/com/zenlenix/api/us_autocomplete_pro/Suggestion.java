// Stand-in for the unserved address-verification SDK (com.zenlenix.api.us_autocomplete_pro): only what the app reads.
package com.zenlenix.api.us_autocomplete_pro;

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
}
