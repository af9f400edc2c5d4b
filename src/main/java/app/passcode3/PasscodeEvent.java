/*
 * Marker type that places passcode events under ViewEffect without adding members.
 */
package app.passcode3;

import app.coordinator.ViewEffect;

public interface PasscodeEvent extends ViewEffect {
}
