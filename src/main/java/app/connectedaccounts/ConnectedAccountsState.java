/*
 * Adds no members; implementing types become ViewStateParcelable values through it.
 */
package app.connectedaccounts;

import app.coordinator.ViewStateParcelable;

public interface ConnectedAccountsState extends ViewStateParcelable {}
