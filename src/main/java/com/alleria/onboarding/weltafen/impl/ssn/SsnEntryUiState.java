/*
 * Marker type for the SSN screen's parcelable view state; it has no members.
 */
package com.alleria.onboarding.weltafen.impl.ssn;

import app.coordinator.ViewStateParcelable;

public interface SsnEntryUiState extends ViewStateParcelable {

}
