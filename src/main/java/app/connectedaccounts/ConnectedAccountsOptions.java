/*
 * Adds no members; implementing types become ViewEffect values through it.
 */
package app.connectedaccounts;

import app.coordinator.ViewEffect;

public interface ConnectedAccountsOptions extends ViewEffect {}
