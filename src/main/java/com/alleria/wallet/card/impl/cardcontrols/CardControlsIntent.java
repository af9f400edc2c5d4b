/*
 * Marker for card-controls intents; HandleToggleCardLock implements it and adds no members.
 */
package com.alleria.wallet.card.impl.cardcontrols;

public interface CardControlsIntent {
}
