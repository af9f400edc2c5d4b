package app.wallet.onboarding2

import com.alleria.account.updateaddress.api.coordinator.UpdateAddressCoordinatorOutput as UpdateAddressEvent

/**
 * This handles the output from update address coordinator.
 *
 * @param output The [UpdateAddressEvent] that is passed from the update address coordinator.
 */
internal data class HandleUpdateAddressCoordinatorOutput(val output: UpdateAddressEvent?) : HandledOutput
