package com.alleria.wallet.card.impl.reissue.cardreorderreason;

/**
 * What CardReorderReasonFragment's injector casts its component to; the screen component implements it.
 */
public interface CardReorderReasonComponent {
}
