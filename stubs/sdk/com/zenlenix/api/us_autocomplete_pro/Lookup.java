// Stand-in for the unserved address-verification SDK (com.zenlenix.api.us_autocomplete_pro): only what the app calls.
package com.zenlenix.api.us_autocomplete_pro;

/** A partial address typed by the user, and the suggestions the service returned for it. */
public class Lookup {
    private final String search;
    private String selected;
    private Suggestion[] result;

    public Lookup(String search) {
        this.search = search;
    }

    public String getSearch() {
        return search;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    /** Null until the lookup has been sent. */
    public Suggestion[] getResult() {
        return result;
    }

    void setResult(Suggestion[] result) {
        this.result = result;
    }
}
