package app.coordinators;

import androidx.fragment.app.ResourceHelper;

/**
 * A statements navigation event that carries two flags. Two events are equal only when both flags
 * match.
 */
public final class NavigateToCreateStatement2 implements StatementsNavigationEvent {
    public final boolean fromDeepLink;
    public final boolean isBusiness;

    public NavigateToCreateStatement2(boolean fromDeepLink, boolean isBusiness) {
        this.fromDeepLink = fromDeepLink;
        this.isBusiness = isBusiness;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToCreateStatement2)) {
            return false;
        }
        NavigateToCreateStatement2 navigateToCreateStatement2 = (NavigateToCreateStatement2) obj;
        if (this.fromDeepLink != navigateToCreateStatement2.fromDeepLink) {
            return false;
        }
        return this.isBusiness == navigateToCreateStatement2.isBusiness;
    }

    @Override
    public final int hashCode() {
        // 31 * hash(fromDeepLink) + hash(isBusiness). With true and false this is 1231 * 31 + 1237
        // = 39398.
        return Boolean.hashCode(this.isBusiness) + (Boolean.hashCode(this.fromDeepLink) * 31);
    }

    @Override
    public final String toString() {
        // The printed name has no trailing 2.
        return ResourceHelper.concat("NavigateToCreateStatement(fromDeepLink=", this.fromDeepLink, ", isBusiness=", this.isBusiness, ")");
    }
}
