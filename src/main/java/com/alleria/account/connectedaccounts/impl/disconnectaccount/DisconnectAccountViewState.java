package com.alleria.account.connectedaccounts.impl.disconnectaccount;

import app.coordinator.ViewStateParcelable;

/**
 * Marker for this screen's parcelable view state. It declares no members.
 */
public interface DisconnectAccountViewState extends ViewStateParcelable {
}
