package com.alleria.wallet.card.impl.cardcontrols

/** The "add to Google Pay" row or button was tapped. */
internal data object AddToGooglePayClick : CardControlsIntent

/** "View in Google Wallet" was tapped (the card is already added). */
internal data object ViewCardInWalletClick : CardControlsIntent

internal data object ReorderCardClick : CardControlsIntent

/** The ATM limits row was tapped (the fragment opens the ATM limits flow on NavigateToAtmLimits). */
data object AtmLimitsClick : CardControlsIntent

/** The top bar's close button (ActionCardRouter kind 2): the screen closes as on system back. */
data object BackClicked : CardControlsIntent

// The other card-controls clicks ActionCardRouter sends (kinds 3 to 7, a card-controls design with
// activation, PIN and replacement rows). This view model handles ChangePinClicked only.
data object ActivateCardClicked : CardControlsIntent

data object LockCardClicked : CardControlsIntent

data object ChangePinClicked : CardControlsIntent

data object ReplaceCardClicked : CardControlsIntent

data object DoneClicked : CardControlsIntent

/** Google Wallet opened the card's token. */
internal data object ViewTokenSucceeded : CardControlsIntent

/** Google Wallet could not open the card's token. */
internal data object ViewTokenFailed : CardControlsIntent

/** The card account was reloaded after a lock or unlock. */
internal data object LockStatusUpdated : CardControlsIntent

/** The card-controls web view should load again. */
internal data object RefreshWebView : CardControlsIntent

/** The screen's view was recreated: load the card controls again. */
internal data object LoadCardControls : CardControlsIntent
