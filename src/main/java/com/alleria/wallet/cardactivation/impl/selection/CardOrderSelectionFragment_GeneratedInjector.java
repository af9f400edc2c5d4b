package com.alleria.wallet.cardactivation.impl.selection;

/**
 * What CardOrderSelectionFragment's injector casts its component to; the screen component implements it.
 */
public interface CardOrderSelectionFragment_GeneratedInjector {
}
