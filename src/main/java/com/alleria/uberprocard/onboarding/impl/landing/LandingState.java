/*
 * Declares no members beyond those inherited from ViewStateParcelable.
 */
package com.alleria.uberprocard.onboarding.impl.landing;

import app.coordinator.ViewStateParcelable;

public interface LandingState extends ViewStateParcelable {
}
