/*
 * Navigation effect that asks to open statement creation and carries two flags. Two events are
 * equal exactly when both flags match, and equal events hash alike.
 */
package app.coordinators;

import androidx.fragment.app.ResourceHelper;

public final class NavigateToCreateStatementEvent implements StatementsNavigationEvent {
    public final boolean fromDeepLink;
    public final boolean isBusiness;

    public NavigateToCreateStatementEvent(boolean fromDeepLink, boolean isBusiness) {
        this.fromDeepLink = fromDeepLink;
        this.isBusiness = isBusiness;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToCreateStatementEvent)) {
            return false;
        }
        NavigateToCreateStatementEvent navigateToCreateStatementEvent = (NavigateToCreateStatementEvent) obj;
        if (this.fromDeepLink != navigateToCreateStatementEvent.fromDeepLink) {
            return false;
        }
        return this.isBusiness == navigateToCreateStatementEvent.isBusiness;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. With fromDeepLink=true and
        // isBusiness=false, the result is 1237 + 1231*31 = 39398.
        return Boolean.hashCode(this.isBusiness) + (Boolean.hashCode(this.fromDeepLink) * 31);
    }

    @Override
    public final String toString() {
        // The printed name has no Event suffix.
        return ResourceHelper.concat("NavigateToCreateStatement(fromDeepLink=", this.fromDeepLink, ", isBusiness=", this.isBusiness, ")");
    }
}
