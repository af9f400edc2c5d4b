/*
 * Wraps an AddressEntryOutput, imported here as AddressOutput, as a ResultEvent.
 */
package app.addressentry

import com.alleria.account.updateaddress.impl.addressentry.AddressEntryOutput as AddressOutput

internal data class SendOutput(val output: AddressOutput) : ResultEvent
