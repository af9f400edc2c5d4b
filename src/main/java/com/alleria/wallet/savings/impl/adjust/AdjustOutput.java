/*
 * Marker for adjust-screen outputs; it extends ViewStateParcelable and adds nothing.
 */
package com.alleria.wallet.savings.impl.adjust;

import app.coordinator.ViewStateParcelable;

public interface AdjustOutput extends ViewStateParcelable {
}
