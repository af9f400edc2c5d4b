package app.cardactivation

/** Open the card order selection screen. */
internal data object NavigateToCardOrderSelection : CardActivationContract
