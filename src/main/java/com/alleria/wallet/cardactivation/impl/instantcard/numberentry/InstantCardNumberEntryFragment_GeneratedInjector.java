package com.alleria.wallet.cardactivation.impl.instantcard.numberentry;

/**
 * What InstantCardNumberEntryFragment's injector casts its component to; the screen component implements it.
 */
public interface InstantCardNumberEntryFragment_GeneratedInjector {
}
