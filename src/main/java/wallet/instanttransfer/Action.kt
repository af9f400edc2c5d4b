package wallet.instanttransfer

/**
 * An action the instant-transfer upsell screen sends to its view model.
 */
interface Action
