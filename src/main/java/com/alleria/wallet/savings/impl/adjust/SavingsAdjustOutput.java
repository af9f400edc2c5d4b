/*
 * Marker interface with no members of its own that extends ViewStateParcelable.
 */
package com.alleria.wallet.savings.impl.adjust;

import app.coordinator.ViewStateParcelable;

public interface SavingsAdjustOutput extends ViewStateParcelable {
}
