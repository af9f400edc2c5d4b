/*
 * Adds no members to ViewState; it only groups implementing types under one type.
 */
package app.screens;

import app.coordinator.ViewState;

public interface ScreenListener extends ViewState {

}
