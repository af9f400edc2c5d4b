/*
 * Marker interface with no members of its own. Implementers are ViewEffect values.
 */
package com.alleria.wallet.savings.impl.adjust;

import app.coordinator.ViewEffect;

public interface SavingsAdjustState extends ViewEffect {
}
