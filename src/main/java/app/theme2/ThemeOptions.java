/*
 * Adds no members; implementing types become ViewEffect values through it.
 */
package app.theme2;

import app.coordinator.ViewEffect;

public interface ThemeOptions extends ViewEffect {}
