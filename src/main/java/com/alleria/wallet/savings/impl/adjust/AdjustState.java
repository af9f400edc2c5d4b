package com.alleria.wallet.savings.impl.adjust;

import app.coordinator.ViewState;

/**
 * UI state of the adjust screen: loaded content or loading.
 */
public interface AdjustState extends ViewState {
}
