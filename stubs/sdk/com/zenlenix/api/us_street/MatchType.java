// Stand-in for the unserved address-verification SDK (com.zenlenix.api.us_street): only what the app calls.
package com.zenlenix.api.us_street;

/** How strictly the service matches a street address. */
public enum MatchType {
    STRICT
}
