/*
 * Empty marker interface in the adjust package that declares no members.
 */
package com.alleria.wallet.savings.impl.adjust;

public interface AdjustAmountModel {
}
