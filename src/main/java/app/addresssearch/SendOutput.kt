package app.addresssearch

/**
 * A confirmation effect wrapping the final AddressSearchOutput to be delivered.
 */
data class SendOutput(
  val output: AddressSearchOutput,
) : ConfirmationEffect
