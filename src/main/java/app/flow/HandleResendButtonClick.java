package app.flow;

import mfa.MfaNotificationType;

public final class HandleResendButtonClick implements ViewAction {
    public final MfaNotificationType notificationType;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Enum values are compared by identity, so two actions whose types are both null are
            // also equal.
            return (other instanceof HandleResendButtonClick) && this.notificationType == ((HandleResendButtonClick) other).notificationType;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        MfaNotificationType mfaNotificationType = this.notificationType;
        // A null type hashes to 0, which matches the null case of equals.
        if (mfaNotificationType == null) {
            return 0;
        }
        return mfaNotificationType.hashCode();
    }

    @Override
    public final String toString() {
        return "HandleResendButtonClick(mfaNotificationType=" + this.notificationType + ")";
    }

    public HandleResendButtonClick(MfaNotificationType mfaNotificationType) {
        this.notificationType = mfaNotificationType;
    }
}
