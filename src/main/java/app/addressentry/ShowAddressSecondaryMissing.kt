package app.addressentry

/** The verified address lacks its apartment or unit number: the screen asks for it. */
data object ShowAddressSecondaryMissing : ResultEvent
