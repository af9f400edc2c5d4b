package wallet.instanttransfer

/**
 * An action the instant-transfer upsell screen sends to its view model.
 */
interface Action

/** The primary button: use an instant transfer. */
data object PrimaryTapAction : Action

/** The secondary button: wait for the standard transfer. */
data object SecondaryTapAction : Action
