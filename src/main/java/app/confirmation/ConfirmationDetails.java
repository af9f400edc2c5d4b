/*
 * Adds no members; implementing types become ViewEffect values through it.
 */
package app.confirmation;

import app.coordinator.ViewEffect;

public interface ConfirmationDetails extends ViewEffect {}
