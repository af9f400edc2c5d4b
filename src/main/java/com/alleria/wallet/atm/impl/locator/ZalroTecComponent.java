package com.alleria.wallet.atm.impl.locator;

/**
 * What ZalroTecFragment's injector casts its component to; the screen component implements it.
 */
public interface ZalroTecComponent {
}
