/*
 * Adds no members; implementing types become ViewStateParcelable values through it.
 */
package app.theme2;

import app.coordinator.ViewStateParcelable;

public interface ThemeHolder extends ViewStateParcelable {}
