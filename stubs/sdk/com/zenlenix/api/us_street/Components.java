// Stand-in for the unserved address-verification SDK (com.zenlenix.api.us_street): only what the app reads.
package com.zenlenix.api.us_street;

/** The parts of a verified address. */
public class Components {
    private String primaryNumber;
    private String streetPredirection;
    private String streetName;
    private String streetSuffix;
    private String streetPostdirection;
    private String secondaryDesignator;
    private String secondaryNumber;
    private String cityName;
    private String state;
    private String zipCode;

    public String getPrimaryNumber() {
        return primaryNumber;
    }

    public String getStreetPredirection() {
        return streetPredirection;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getStreetSuffix() {
        return streetSuffix;
    }

    public String getStreetPostdirection() {
        return streetPostdirection;
    }

    public String getSecondaryDesignator() {
        return secondaryDesignator;
    }

    public String getSecondaryNumber() {
        return secondaryNumber;
    }

    public String getCityName() {
        return cityName;
    }

    public String getState() {
        return state;
    }

    public String getZipCode() {
        return zipCode;
    }
}
