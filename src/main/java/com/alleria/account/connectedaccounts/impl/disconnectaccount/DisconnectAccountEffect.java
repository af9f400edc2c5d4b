/*
 * Marker interface that adds nothing to ViewEffect.
 */
package com.alleria.account.connectedaccounts.impl.disconnectaccount;

import app.coordinator.ViewEffect;

public interface DisconnectAccountEffect extends ViewEffect {
}
