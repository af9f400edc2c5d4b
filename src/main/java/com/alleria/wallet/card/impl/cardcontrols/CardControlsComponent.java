/*
 * Declares no members. Hilt_CardControlsFragment casts its component to this type before
 * injecting.
 */
package com.alleria.wallet.card.impl.cardcontrols;

public interface CardControlsComponent {
}
