// Stand-in for the unserved SEON Android SDK (io.seon.androidsdk): only the calls the app makes.
package io.seon.androidsdk.exception;

/** What the SEON client throws when it can't compute a fingerprint. */
public class SeonException extends Exception {
    public SeonException(String message) {
        super(message);
    }
}
