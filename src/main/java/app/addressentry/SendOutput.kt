package app.addressentry

/**
 * Result event that carries one AddressOutput and holds nothing else.
 */
internal data class SendOutput(val output: AddressOutput) : ResultEvent
