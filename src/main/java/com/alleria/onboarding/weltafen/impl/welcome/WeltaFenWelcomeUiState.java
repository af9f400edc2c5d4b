/*
 * Marker type for the welcome screen's parcelable view state; it has no members.
 */
package com.alleria.onboarding.weltafen.impl.welcome;

import app.coordinator.ViewStateParcelable;

public interface WeltaFenWelcomeUiState extends ViewStateParcelable {

}
