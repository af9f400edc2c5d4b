package com.alleria.wallet.card.impl.shared.confirmation;

/**
 * What CardOrderConfirmationFragment's injector casts its component to; the screen component implements it.
 */
public interface CardOrderConfirmationComponent {
}
