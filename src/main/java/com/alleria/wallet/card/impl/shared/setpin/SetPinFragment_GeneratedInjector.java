package com.alleria.wallet.card.impl.shared.setpin;

/**
 * What SetPinFragment's injector casts its component to; the screen component implements it.
 */
public interface SetPinFragment_GeneratedInjector {
}
