/*
 * Empty final class with no fields or methods, and it cannot be subclassed.
 */
package com.alleria.wallet.savings.impl.adjust;

public final class SavingsAdjustConstants {}
