/*
 * Declares no members of its own, so an implementer is simply a ViewEffect.
 */
package app.onboarding.nolocations;

import app.coordinator.ViewEffect;

public interface SettingsStore extends ViewEffect { }
