/*
 * KycState subclass declaring no INSTANCE and no equals, hashCode or toString.
 */
package app.verification.status;

import app.ui2.KycState;

public final class Unspecified extends KycState {
    public Unspecified() {
        super(0);
    }
}
