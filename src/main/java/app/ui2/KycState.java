package app.ui2;

/**
 * Outcome of the identity verification (KYC) check: one of the objects of
 * {@code app.verification.status} (not started, still processing, needs review, needs more
 * information, passed, under age, unspecified).
 */
public abstract class KycState {
    /** The int is the marker argument of the sealed-class constructor; it carries no value. */
    protected KycState(int marker) {
    }
}
