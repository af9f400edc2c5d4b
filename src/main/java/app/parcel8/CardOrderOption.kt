package app.parcel8

/** What the user picked on the card order selection screen. */
enum class CardOrderOption {
    Activation,
    Order,
    AddToGooglePay,
}
