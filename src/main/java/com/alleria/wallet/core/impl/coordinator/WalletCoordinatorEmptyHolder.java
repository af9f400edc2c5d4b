/*
 * Final class with no fields, methods or behaviour beyond Object's.
 */
package com.alleria.wallet.core.impl.coordinator;

public final class WalletCoordinatorEmptyHolder {
}
