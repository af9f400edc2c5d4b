/*
 * An action value that wraps one ActionType key. Hashing uses the key's hashCode, and the text
 * form reads NotifyWalletMainToRemoveActivityCard(key=…).
 */
package com.alleria.wallet.core.impl.coordinator;

import com.alleria.models.api.wallet.ActionType;

public final class NotifyWalletMainToRemoveActivityCardAction implements CardControlsData {
    public final ActionType key;

    public NotifyWalletMainToRemoveActivityCardAction(final ActionType key) { this.key = key; }
    /**
     * Keys are compared with ==, so equality here means the same ActionType instance.
     */
    @Override public final boolean equals(final Object o) { if (this == o) return true; return o instanceof NotifyWalletMainToRemoveActivityCardAction && key == ((NotifyWalletMainToRemoveActivityCardAction) o).key; }
    @Override public final int hashCode() { return key.hashCode(); }
    @Override public final String toString() { return "NotifyWalletMainToRemoveActivityCard(key=" + key + ")"; }
}
