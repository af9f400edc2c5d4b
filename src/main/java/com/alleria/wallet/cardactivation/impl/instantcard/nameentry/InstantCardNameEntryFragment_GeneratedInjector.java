package com.alleria.wallet.cardactivation.impl.instantcard.nameentry;

/**
 * What InstantCardNameEntryFragment's injector casts its component to; the screen component implements it.
 */
public interface InstantCardNameEntryFragment_GeneratedInjector {
}
