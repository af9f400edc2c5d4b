/*
 * Marker ViewEffect; NavigateToOrganizationSearch, PopUpToPhoneEntryTag and ShowResendTimeoutToast
 * implement it.
 */
package app.signup;

import app.coordinator.ViewEffect;

public interface OnboardingNavigation extends ViewEffect {
}
