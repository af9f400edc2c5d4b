/*
 * Wraps an optional address-update coordinator event as a coordinator output.
 */
package app.editprofile

import com.alleria.account.updateaddress.api.coordinator.UpdateAddressCoordinatorOutput as UpdateAddressEvent

data class HandleUpdateAddressCoordinatorOutput(val output: UpdateAddressEvent?): CoordinatorOutput
