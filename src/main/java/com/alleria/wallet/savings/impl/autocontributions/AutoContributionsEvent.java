/*
 * Marker for auto-contributions effects; it extends ViewEffect and declares nothing.
 */
package com.alleria.wallet.savings.impl.autocontributions;

import app.coordinator.ViewEffect;

public interface AutoContributionsEvent extends ViewEffect {
}
