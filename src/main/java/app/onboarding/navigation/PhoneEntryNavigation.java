package app.onboarding.navigation;

import app.coordinator.ViewEffect;

/**
 * Marker type for view effects of the phone entry flow. It declares no members.
 */
public interface PhoneEntryNavigation extends ViewEffect {
}
