/*
 * Marker interface that adds nothing to ViewEffect; ShowToast implements it.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts;

import app.coordinator.ViewEffect;

public interface ConnectedAccountsEffect extends ViewEffect {
}
