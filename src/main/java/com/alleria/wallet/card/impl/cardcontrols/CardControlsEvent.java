/*
 * Marker for card-controls view effects such as LaunchGooglePayApp; it declares no members.
 */
package com.alleria.wallet.card.impl.cardcontrols;

import app.coordinator.ViewEffect;

public interface CardControlsEvent extends ViewEffect {
}
