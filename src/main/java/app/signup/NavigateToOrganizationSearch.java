/*
 * Immutable OnboardingNavigation value pairing an OrganizationSearchInput with an addAsRoot flag.
 * equals and hashCode combine both fields, so instances built from equal inputs and the same flag
 * are interchangeable, and toString prints both.
 */
package app.signup;

import com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchInput;

public final class NavigateToOrganizationSearch implements OnboardingNavigation {
    public final boolean addAsRoot;
    /**
     * Must not be null, since equals and hashCode call methods on it.
     */
    public final OrganizationSearchInput input;

    public NavigateToOrganizationSearch(OrganizationSearchInput organizationSearchInput, boolean addAsRoot) {
        this.input = organizationSearchInput;
        this.addAsRoot = addAsRoot;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NavigateToOrganizationSearch)) {
            return false;
        }
        NavigateToOrganizationSearch navigateToOrganizationSearch = (NavigateToOrganizationSearch) object;
        // The input is compared first; a mismatch there skips the flag check.
        return this.input.equals(navigateToOrganizationSearch.input) && this.addAsRoot == navigateToOrganizationSearch.addAsRoot;
    }

    @Override
    public final int hashCode() {
        // Standard 31 multiplier, wrapping on overflow: an input hash of 2 with addAsRoot true
        // gives 2*31+1231 = 1293.
        return Boolean.hashCode(this.addAsRoot) + (this.input.hashCode() * 31);
    }

    @Override
    public final String toString() {
        OrganizationSearchInput organizationSearchInput = this.input;
        boolean addAsRoot = this.addAsRoot;
        StringBuilder sb = new StringBuilder();
        sb.append("NavigateToOrganizationSearch(input=");
        sb.append(organizationSearchInput);
        sb.append(", addAsRoot=");
        sb.append(addAsRoot);
        sb.append(")");
        return sb.toString();
    }
}
