/*
 * Immutable pair of a raw response body and its metadata; neither field is checked for null.
 */
package app.executor;

import net.RawResponse;

public final class RequestOutcome {
    public final RawResponse body;
    public final AgreementCompanion meta;

    public RequestOutcome(RawResponse body, AgreementCompanion meta) {
        this.body = body;
        this.meta = meta;
    }

}
