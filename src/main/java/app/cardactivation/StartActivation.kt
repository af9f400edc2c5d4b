package app.cardactivation

/** Open the first screen of the activation type (sent once, on the coordinator's first start). */
internal data object StartActivation : CardActivationAction
