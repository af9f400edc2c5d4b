package app.cardactivation

/** Go back one screen in the card activation flow (the first screen's back ends it). */
internal data object NavigateBack : CardActivationContract
