/*
 * Adds no members to ViewStateParcelable; it only groups implementing types under one type.
 */
package app.screens;

import app.coordinator.ViewStateParcelable;

public interface ScreenEvent extends ViewStateParcelable {
}
