/*
 * Adds no members to ViewEffect; it only groups implementing types under one type.
 */
package app.screens;

import app.coordinator.ViewEffect;

public interface NavigationAction extends ViewEffect {

}
