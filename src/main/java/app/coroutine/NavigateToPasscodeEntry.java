/*
 * A view effect asking for the passcode entry screen, marked by whether it serves the find account
 * path. Equality, hash and text form depend only on that boolean.
 */
package app.coroutine;

public final /* data */ class NavigateToPasscodeEntry implements UpdatePhoneViewEffect {
    public final boolean forFindAccount;

    public NavigateToPasscodeEntry(boolean forFindAccount) {
        this.forFindAccount = forFindAccount;
    }

    /**
     * Instances compare equal exactly when forFindAccount matches, so
     * NavigateToPasscodeEntry(false) never equals NavigateToPasscodeEntry(true).
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NavigateToPasscodeEntry) {
                NavigateToPasscodeEntry navigateToPasscodeEntry = (NavigateToPasscodeEntry) other;
                return this.forFindAccount == navigateToPasscodeEntry.forFindAccount;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Boolean.hashCode(this.forFindAccount);
    }

    public String toString() {
        return "NavigateToPasscodeEntry(forFindAccount=" + this.forFindAccount + ')';
    }
}
