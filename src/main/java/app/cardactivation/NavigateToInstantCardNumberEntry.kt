package app.cardactivation

/** Open the instant card's number entry, after its name entry. */
internal data object NavigateToInstantCardNumberEntry : CardActivationContract
