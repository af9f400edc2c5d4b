/*
 * Effect with no fields for a toast plus a phone-code resend timeout.
 */
package account.updateaddress.viewmodel;

public final class ShowResendTimeoutToast implements AddressEntryAction {

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ShowResendTimeoutToast;
    }

    @Override
    public int hashCode() {
        // The hash is taken from the same messageRes value printed by toString, so all instances
        // hash alike.
        return Integer.hashCode(2131886944);
    }

    @Override
    public String toString() {
        return "ShowToastAndStartPhoneCodeResendTimeout(messageRes=2131886944)";
    }
}
