package app.editprofile

import app.updateaddress.UpdateAddressEvent

/**
 * Wraps an address update event, and the output may be null.
 */
data class HandleUpdateAddressCoordinatorOutput(val output: UpdateAddressEvent?): CoordinatorOutput
