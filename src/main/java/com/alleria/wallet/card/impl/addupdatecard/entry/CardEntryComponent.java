package com.alleria.wallet.card.impl.addupdatecard.entry;

/**
 * What CardEntryFragment's injector casts its component to; the screen component implements it.
 */
public interface CardEntryComponent {
}
