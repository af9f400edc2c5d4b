/*
 * Email-flow event whose only state is the forResend flag. equals and hashCode look at that flag
 * alone, so any two instances with the same flag are equal and hash alike, giving just two
 * distinct values.
 */
package account.updateemail.viewmodel;

import androidx.fragment.app.L0_2;

public final class UpdateEmailEvent implements EmailFlowEvent {
    public final boolean forResend;

    public UpdateEmailEvent(boolean z) {
        this.forResend = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof UpdateEmailEvent) && this.forResend == ((UpdateEmailEvent) obj).forResend;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.forResend);
    }

    @Override
    public final String toString() {
        return L0_2.p("UpdateEmail(forResend=", ")", this.forResend);
    }
}
