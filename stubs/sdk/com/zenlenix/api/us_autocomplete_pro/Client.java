// Stand-in for the unserved address-verification SDK (com.zenlenix.api.us_autocomplete_pro): only what the app calls.
package com.zenlenix.api.us_autocomplete_pro;

/**
 * Sends an address-autocomplete lookup to the verification service. The vendor's SDK is not served to
 * this build and nothing here can reach its servers, so a lookup comes back with no suggestions.
 */
public class Client {

    public void send(Lookup lookup) {
        lookup.setNoSuggestions();
    }
}
