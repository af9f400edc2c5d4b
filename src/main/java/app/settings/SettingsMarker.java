/*
 * Adds no members to ViewStateParcelable; its type alone distinguishes implementers.
 */
package app.settings;

import app.coordinator.ViewStateParcelable;

public interface SettingsMarker extends ViewStateParcelable {
}
