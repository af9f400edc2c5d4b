/*
 * Event the view model emits to send a confirmation output.
 */
package addressupdate

import com.alleria.account.updateaddress.api.addressconfirmation.AddressConfirmationOutput

data class SendOutput(
    val output: AddressConfirmationOutput
) : ContentMarker
