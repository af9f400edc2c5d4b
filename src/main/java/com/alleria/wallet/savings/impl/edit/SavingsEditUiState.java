/*
 * Marker for savings edit screen states that adds nothing to ViewStateParcelable.
 */
package com.alleria.wallet.savings.impl.edit;

import app.coordinator.ViewStateParcelable;

public interface SavingsEditUiState extends ViewStateParcelable {
}
