package account.updateaddress.viewmodel

import app.addressentry.AddressOutput

/**
 * Wraps the address-entry result; a null output is allowed and passed on as is.
 */
data class HandleAddressEntryOutput(
    val output: AddressOutput?,
) : UpdateAddressEvent
