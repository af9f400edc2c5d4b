package com.alleria.wallet.atm.impl.limits;

/**
 * What AtmLimitsFragment's injector casts its component to; the screen component implements it.
 */
public interface AtmLimitsComponent {
}
