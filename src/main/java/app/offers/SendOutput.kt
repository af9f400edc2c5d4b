package app.offers

/**
 * Effect wrapping an OfferView output; equal outputs make equal effects.
 */
data class SendOutput(
    val output: OfferView,
) : Effect
