/*
 * A final class that declares no members beyond its implicit constructor.
 */
package com.alleria.wallet.card.impl.cardcontrols;

public final class CardControlsDefaults {
}
