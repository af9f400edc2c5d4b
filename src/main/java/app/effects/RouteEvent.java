/*
 * Marker interface placing route events under ViewEffect; it declares no members.
 */
package app.effects;

import app.coordinator.ViewEffect;

public interface RouteEvent extends ViewEffect {}
