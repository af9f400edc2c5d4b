/*
 * Immutable LoginPhoneAction holding forResend; equality, hash and text all derive from that one
 * flag.
 */
package app.onboarding.navigation;

import androidx.fragment.app.L0_2;

public final class SendLoginPhoneCode implements LoginPhoneAction {
    public final boolean forResend;

    public SendLoginPhoneCode(boolean forResend) {
        this.forResend = forResend;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SendLoginPhoneCode)) {
            return false;
        }
        // Equal exactly when both flags match, so true with true is equal and true with false is
        // not.
        return this.forResend == ((SendLoginPhoneCode) other).forResend;
    }

    @Override
    public final int hashCode() {
        // Gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.forResend);
    }

    @Override
    public final String toString() {
        return L0_2.p("SendLoginPhoneCode(forResend=", ")", this.forResend);
    }
}
