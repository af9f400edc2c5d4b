/*
 * Marker interface that types sign-up events as ViewEffect values and declares nothing else.
 */
package app.weltafen.coordinator;

import app.coordinator.ViewEffect;

public interface SignUpNavigationEvent extends ViewEffect {
}
