/*
 * Wraps an address-entry output, which may be null, as an update-address event.
 */
package account.updateaddress.viewmodel

import com.alleria.account.updateaddress.impl.addressentry.AddressEntryOutput as AddressOutput

data class HandleAddressEntryOutput(
    val output: AddressOutput?,
) : UpdateAddressEvent
