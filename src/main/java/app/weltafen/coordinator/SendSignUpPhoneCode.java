/*
 * Value object holding a single forResend flag. Equality and hashing depend on that flag alone.
 */
package app.weltafen.coordinator;

import androidx.fragment.app.L0_2;

public final class SendSignUpPhoneCode implements LazyStringValue {
    public final boolean forResend;

    public SendSignUpPhoneCode(boolean z) {
        this.forResend = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SendSignUpPhoneCode) && this.forResend == ((SendSignUpPhoneCode) obj).forResend;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equal objects share the same forResend, so Boolean.hashCode keeps hashing consistent
        // with equals: true gives 1231 and false gives 1237.
        return Boolean.hashCode(this.forResend);
    }

    @Override
    public final String toString() {
        return L0_2.p("SendSignUpPhoneCode(forResend=", ")", this.forResend);
    }
}
