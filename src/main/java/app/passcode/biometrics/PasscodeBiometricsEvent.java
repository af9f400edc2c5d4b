/*
 * Memberless interface extending ViewEffect, adding no methods of its own.
 */
package app.passcode.biometrics;

import app.coordinator.ViewEffect;

public interface PasscodeBiometricsEvent extends ViewEffect {
}
