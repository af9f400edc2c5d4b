/*
 * Marker for onboarding view state that adds nothing to ViewStateParcelable.
 */
package app.reflection.bridge;

import app.coordinator.ViewStateParcelable;

public interface OnboardingListener extends ViewStateParcelable {
}
