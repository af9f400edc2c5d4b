package app.cardactivation

/** Open the instant card's name entry, the first step of its manual entry. */
internal data object NavigateToInstantCardNameEntry : CardActivationContract
