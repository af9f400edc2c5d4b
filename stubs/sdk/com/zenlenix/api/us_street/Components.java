// Stand-in for the unserved address-verification SDK (com.zenlenix.api.us_street): only what the app reads.
package com.zenlenix.api.us_street;

import org.json.JSONObject;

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

    /** Read from the service's JSON (snake_case names of the fields above). */
    static Components from(JSONObject o) {
        Components r = new Components();
        r.primaryNumber = Client.str(o, "primary_number");
        r.streetPredirection = Client.str(o, "street_predirection");
        r.streetName = Client.str(o, "street_name");
        r.streetSuffix = Client.str(o, "street_suffix");
        r.streetPostdirection = Client.str(o, "street_postdirection");
        r.secondaryDesignator = Client.str(o, "secondary_designator");
        r.secondaryNumber = Client.str(o, "secondary_number");
        r.cityName = Client.str(o, "city_name");
        r.state = Client.str(o, "state");
        r.zipCode = Client.str(o, "zip_code");
        return r;
    }
}
