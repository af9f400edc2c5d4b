/*
 * Singleton effect in the card-controls event set. All instances are equal and share one hash
 * code.
 */
package com.alleria.wallet.card.impl.cardcontrols;

public final class LaunchGooglePayApp implements CardControlsEvent {
  public static final LaunchGooglePayApp instance = new LaunchGooglePayApp();

  @Override
  public final String toString() {
    return "LaunchGooglePayApp";
  }

  @Override
  public final boolean equals(Object other) {
    // Any LaunchGooglePayApp counts as equal, not only the shared instance.
    if (this == other)
    return Boolean.valueOf(true).booleanValue();
    if (!(other instanceof LaunchGooglePayApp))
    return Boolean.valueOf(false).booleanValue();
    return Boolean.valueOf(true).booleanValue();
  }

  @Override
  public final int hashCode() {
    // Fixed, so every instance hashes alike, matching equals.
    return -1458347523;
  }
}
