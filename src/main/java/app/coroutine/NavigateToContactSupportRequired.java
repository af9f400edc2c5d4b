/*
 * A view effect asking for the contact support required screen, flagged by whether it came from
 * the find account path. Its value semantics rest on that single boolean.
 */
package app.coroutine;

public final /* data */ class NavigateToContactSupportRequired implements UpdatePhoneViewEffect {
    public final boolean forFindAccount;

    public NavigateToContactSupportRequired(boolean forFindAccount) {
        this.forFindAccount = forFindAccount;
    }

    /**
     * The same instance is equal at once. Otherwise another instance is equal only with the same
     * forFindAccount, so two effects built with true compare equal and hash alike.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NavigateToContactSupportRequired) {
                NavigateToContactSupportRequired navigateToContactSupportRequired = (NavigateToContactSupportRequired) other;
                return this.forFindAccount == navigateToContactSupportRequired.forFindAccount;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Boolean.hashCode(this.forFindAccount);
    }

    public String toString() {
        return "NavigateToContactSupportRequired(forFindAccount=" + this.forFindAccount + ')';
    }
}
