/*
 * Navigation value telling the sign-up flow to open email entry, with a flag for popping back to
 * it; equality and hashing depend on that flag alone, so two instances with the same flag are
 * equal.
 */
package app.signup;

public final class NavigateToEmailEntryAction implements OnboardingNavigation {
    public final boolean popBackToEmailEntry;

    public NavigateToEmailEntryAction(boolean z) {
        this.popBackToEmailEntry = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToEmailEntryAction)) {
            return false;
        }
        return this.popBackToEmailEntry == ((NavigateToEmailEntryAction) obj).popBackToEmailEntry;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.popBackToEmailEntry);
    }

    @Override
    public final String toString() {
        // ResourceHelper.concat receives the prefix, the suffix and the flag to build the text.
        return androidx.fragment.app.ResourceHelper.concat("NavigateToEmailEntry(popBackToEmailEntry=", ")", this.popBackToEmailEntry);
    }
}
