/*
 * Final class in the adjust package with no fields or methods.
 */
package com.alleria.wallet.savings.impl.adjust;

public final class AdjustConstants {
}
