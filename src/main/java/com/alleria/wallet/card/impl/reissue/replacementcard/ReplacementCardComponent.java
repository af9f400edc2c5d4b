package com.alleria.wallet.card.impl.reissue.replacementcard;

/**
 * What ReplacementCardFragment's injector casts its component to; the screen component implements it.
 */
public interface ReplacementCardComponent {
}
