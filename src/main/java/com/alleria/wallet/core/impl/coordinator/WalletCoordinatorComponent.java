/*
 * Empty marker; inject casts the fragment's component to this type before reaching its singleton
 * component.
 */
package com.alleria.wallet.core.impl.coordinator;

public interface WalletCoordinatorComponent {
}
