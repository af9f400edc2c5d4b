/*
 * Empty marker extending ViewEffect; UpdateCardControlsGpayData implements it.
 */
package com.alleria.wallet.core.impl.coordinator;

import app.coordinator.ViewEffect;

public interface CardControlsData extends ViewEffect {
}
