/*
 * Marker for login effects: a ViewEffect subtype declaring no members.
 */
package app.login;

import app.coordinator.ViewEffect;

public interface LoginEffect extends ViewEffect {
}
