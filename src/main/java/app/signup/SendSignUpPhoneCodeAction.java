/*
 * Sign-up action asking for a phone code to be sent, flagged when it is a resend; two instances
 * are equal exactly when forResend matches, and hashCode follows that flag.
 */
package app.signup;

import androidx.fragment.app.L0_2;

public final class SendSignUpPhoneCodeAction implements SignUpAction {
    public final boolean forResend;

    public SendSignUpPhoneCodeAction(boolean z) {
        this.forResend = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendSignUpPhoneCodeAction)) {
            return false;
        }
        return this.forResend == ((SendSignUpPhoneCodeAction) obj).forResend;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.forResend);
    }

    @Override
    public final String toString() {
        // L0_2.p receives the prefix, the suffix and the flag to build the text.
        return L0_2.p("SendSignUpPhoneCode(forResend=", ")", this.forResend);
    }
}
