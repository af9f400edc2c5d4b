/*
 * Marker interface: a ViewEffect subtype that declares no members.
 */
package app.passcode2;

import app.coordinator.ViewEffect;

public interface PasscodeCallback extends ViewEffect {
}
