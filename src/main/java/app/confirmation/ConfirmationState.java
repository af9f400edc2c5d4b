/*
 * Adds no members; implementing types become ViewStateParcelable values through it.
 */
package app.confirmation;

import app.coordinator.ViewStateParcelable;

public interface ConfirmationState extends ViewStateParcelable {}
