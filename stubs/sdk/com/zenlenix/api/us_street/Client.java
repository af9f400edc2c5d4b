// Stand-in for the unserved address-verification SDK (com.zenlenix.api.us_street): only what the app calls.
package com.zenlenix.api.us_street;

/**
 * Sends a street-address lookup to the verification service. The vendor's SDK is not served to this
 * build and nothing here can reach its servers, so a lookup comes back with no candidates: its
 * result stays empty and the caller keeps the address it had, marked as not deliverable.
 */
public class Client {

    public void send(Lookup lookup) {
        lookup.clearResult();
    }
}
