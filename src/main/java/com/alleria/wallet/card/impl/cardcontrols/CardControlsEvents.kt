package com.alleria.wallet.card.impl.cardcontrols

/** The card is locked, so Google Pay actions are refused with the card-locked dialog. */
internal data object ShowCardLocked : CardControlsEvent

/** The card's Google Wallet token could not be shown. */
internal data object ShowViewTokenError : CardControlsEvent

/** Locking needs the user's confirmation first. */
internal data object ShowCardLockConfirmation : CardControlsEvent

/** Open the ATM limits flow. */
internal data object NavigateToAtmLimits : CardControlsEvent
