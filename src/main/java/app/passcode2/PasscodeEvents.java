/*
 * Marker interface extending ViewStateParcelable, adding no members.
 */
package app.passcode2;

import app.coordinator.ViewStateParcelable;

public interface PasscodeEvents extends ViewStateParcelable {
}
