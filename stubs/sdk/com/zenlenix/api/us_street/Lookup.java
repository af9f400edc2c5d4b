// Stand-in for the unserved address-verification SDK (com.zenlenix.api.us_street): only what the app calls.
package com.zenlenix.api.us_street;

import java.util.ArrayList;

/** One street address to verify, and the candidates the service returned for it. */
public class Lookup {
    private final ArrayList<Candidate> result = new ArrayList<>();
    private String street;
    private String secondary;
    private String city;
    private String state;
    private String zipCode;
    private int maxCandidates = 1;
    private MatchType match = MatchType.STRICT;

    public ArrayList<Candidate> getResult() {
        return result;
    }

    void clearResult() {
        result.clear();
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getSecondary() {
        return secondary;
    }

    public void setSecondary(String secondary) {
        this.secondary = secondary;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public int getMaxCandidates() {
        return maxCandidates;
    }

    public void setMaxCandidates(int maxCandidates) {
        this.maxCandidates = maxCandidates;
    }

    public MatchType getMatch() {
        return match;
    }

    public void setMatch(MatchType match) {
        this.match = match;
    }
}
