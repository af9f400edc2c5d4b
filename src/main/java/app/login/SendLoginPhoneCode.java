/*
 * Login action with one flag, forResend, and value semantics. hashCode follows Boolean.hashCode,
 * so true gives 1231 and false gives 1237.
 */
package app.login;

public final class SendLoginPhoneCode implements LoginCoordinatorAction {
    public final boolean forResend;
    public SendLoginPhoneCode(final boolean forResend) {
        this.forResend = forResend;
    }

    @Override
    public boolean equals(final Object o) {
        // The same reference returns true at once. Otherwise both the type and the flag must
        // match, and null fails the instanceof test.
        if (this != o) {
            if (o instanceof SendLoginPhoneCode) {
                final SendLoginPhoneCode sendLoginPhoneCode = (SendLoginPhoneCode)o;
                if (this.forResend == sendLoginPhoneCode.forResend) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.forResend);
    }

    @Override
    public String toString() {
        return "SendLoginPhoneCode(forResend=" + this.forResend + ")";
    }
}
