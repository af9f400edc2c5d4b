package com.alleria.account.connectedaccounts.impl.connectedaccounts;

import app.coordinator.ViewStateParcelable;

/**
 * Marker for this screen's state; it adds nothing beyond ViewStateParcelable's contract.
 */
public interface ConnectedAccountsUiState extends ViewStateParcelable {}
