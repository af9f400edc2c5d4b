/*
 * Email-flow event carrying a single forResend boolean; equals compares only the flag and only
 * against another VerifyAccountEvent, so it never equals an UpdateEmailEvent even when the flags
 * match.
 */
package account.updateemail.viewmodel;

import androidx.fragment.app.L0_2;

public final class VerifyAccountEvent implements EmailFlowEvent {
    public final boolean forResend;

    public VerifyAccountEvent(boolean z) {
        this.forResend = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof VerifyAccountEvent) && this.forResend == ((VerifyAccountEvent) obj).forResend;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.forResend);
    }

    @Override
    public final String toString() {
        return L0_2.p("VerifyAccount(forResend=", ")", this.forResend);
    }
}
