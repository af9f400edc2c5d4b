package com.alleria.wallet.deposit.impl.cashdeposit.learnmore;

/**
 * What CashDepositLearnMoreFragment's injector casts its component to; the screen component
 * implements it.
 */
public interface CashDepositLearnMoreComponent {
}
