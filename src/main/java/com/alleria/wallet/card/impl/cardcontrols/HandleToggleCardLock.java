/*
 * Value-style intent carrying the card's current lock state and whether the lock was confirmed.
 * equals and hashCode compare both booleans.
 */
package com.alleria.wallet.card.impl.cardcontrols;

import androidx.fragment.app.L0_2;

public final class HandleToggleCardLock implements CardControlsIntent {
  public final boolean confirmLock;

  public final boolean isCardLocked;

  public HandleToggleCardLock(boolean isCardLocked, boolean confirmLock) {
    this.isCardLocked = isCardLocked;
    this.confirmLock = confirmLock;
  }

  @Override
  public final boolean equals(Object other) {
    // Identity returns true at once. Otherwise the other object must be this type with both flags
    // matching.
    if (this != other) {
      if (other instanceof HandleToggleCardLock) {
        HandleToggleCardLock otherIntent = (HandleToggleCardLock) other;
        if (isCardLocked != otherIntent.isCardLocked || confirmLock != otherIntent.confirmLock)
        return Boolean.valueOf(false).booleanValue();
      } else {
        return Boolean.valueOf(false).booleanValue();
      }
    }
    return Boolean.valueOf(true).booleanValue();
  }

  @Override
  public final int hashCode() {
    // Example: isCardLocked true and confirmLock false give 1231 * 31 + 1237 = 39398.
    int result = Boolean.hashCode(isCardLocked);
    return result * 31 + Boolean.hashCode(confirmLock);
  }

  @Override
  public final String toString() {
    String str = L0_2.q("HandleToggleCardLock(isCardLocked=", isCardLocked, ", confirmLock=", confirmLock, ")");
    return str;
  }
}
