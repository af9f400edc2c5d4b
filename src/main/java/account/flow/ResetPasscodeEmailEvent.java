/*
 * Immutable confirmation effect asking for the reset-passcode email to be sent. The forResend flag
 * tells a resend apart from a first send, and equality and hashing depend only on that flag.
 */
package account.flow;

import androidx.fragment.app.L0_2;

public final class ResetPasscodeEmailEvent implements ConfirmationEffect {
    public final boolean forResend;

    public ResetPasscodeEmailEvent(boolean z) {
        this.forResend = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        return (obj instanceof ResetPasscodeEmailEvent) && this.forResend == ((ResetPasscodeEmailEvent) obj).forResend;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.forResend);
    }

    @Override
    public final String toString() {
        return L0_2.p("HandleSendResetPasscodeEmail(forResend=", ")", this.forResend);
    }
}
