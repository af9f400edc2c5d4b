package com.alleria.wallet.deposit.impl.cashdeposit.map;

/**
 * What CashDepositMapFragment's injector casts its component to; the screen component implements
 * it.
 */
public interface CashDepositMapComponent {
}
