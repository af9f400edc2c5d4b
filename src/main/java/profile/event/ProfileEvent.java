/*
 * Marker interface extending ViewStateParcelable for profile events; no members.
 */
package profile.event;

import app.coordinator.ViewStateParcelable;

public interface ProfileEvent extends ViewStateParcelable {
}
