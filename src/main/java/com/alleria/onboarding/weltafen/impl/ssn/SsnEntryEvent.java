/*
 * Marker type for one-off SSN screen effects; it declares no members.
 */
package com.alleria.onboarding.weltafen.impl.ssn;

import app.coordinator.ViewEffect;

public interface SsnEntryEvent extends ViewEffect {
}
