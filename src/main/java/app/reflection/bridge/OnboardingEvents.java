/*
 * Marker for onboarding effects that adds nothing to ViewEffect.
 */
package app.reflection.bridge;

import app.coordinator.ViewEffect;

public interface OnboardingEvents extends ViewEffect {
}
