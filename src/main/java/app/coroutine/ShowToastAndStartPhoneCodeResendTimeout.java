/*
 * A view effect with no fields that asks for a toast and the start of the phone code resend
 * timeout. Every instance equals every other one.
 */
package app.coroutine;

public final /* data */ class ShowToastAndStartPhoneCodeResendTimeout implements UpdatePhoneViewEffect {

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowToastAndStartPhoneCodeResendTimeout)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // fixed string resource id of the toast message
        return Integer.hashCode(2131886944);
    }

    /**
     * Reports the same fixed message id that hashCode uses.
     */
    public String toString() {
        return "ShowToastAndStartPhoneCodeResendTimeout(messageRes=2131886944)";
    }
}
